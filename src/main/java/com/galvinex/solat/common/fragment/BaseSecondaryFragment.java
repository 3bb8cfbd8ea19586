package com.galvinex.solat.common.fragment;

/**
 * A screen opened from another one; the same base as BaseFragment.
 */
public class BaseSecondaryFragment extends BaseFragment {
}
