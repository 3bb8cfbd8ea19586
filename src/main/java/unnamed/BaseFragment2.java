package unnamed;

/**
 * Another name for the app's base screen (com.galvinex.solat.common.fragment.BaseFragment).
 */
public class BaseFragment2 extends BaseFragment {

    /** Forgets the views a subclass looked up, once its view is gone. */
    public void _$_clearFindViewByIdCache() {
    }
}
