package unnamed;

/**
 * Another name for the app's base screen (com.galvinex.solat.common.fragment.BaseFragment).
 */
public class BaseFragment3 extends BaseFragment {
}
