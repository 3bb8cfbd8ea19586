package galvinex.com.common.base;

/**
 * Another name for the app's base screen (com.galvinex.solat.common.fragment.BaseFragment).
 */
public class BaseSupportFragment extends com.galvinex.solat.common.fragment.BaseFragment {
}
