package com.galvinex.solat.common.fragment;

/**
 * A screen that loads its content itself; isLoading tells whether a load is under way.
 */
public class BaseComponentFragment extends BaseFragment {

  protected boolean isLoading;
}
