package galvinex.com.common.base;

/**
 * A screen hosted in BaseTerminalActivity; the same base as com.galvinex.solat.common.fragment.BaseFragment.
 */
public class BaseTerminalFragment extends com.galvinex.solat.common.fragment.BaseFragment {
}
