package galvinex.com.common.base;

/**
 * Another name for the app's base screen (com.galvinex.solat.common.fragment.BaseFragment).
 */
public class BaseFragment extends com.galvinex.solat.common.fragment.BaseFragment {
}
