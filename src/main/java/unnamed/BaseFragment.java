package unnamed;

/**
 * Another name for the app's base screen (com.galvinex.solat.common.fragment.BaseFragment).
 */
public class BaseFragment extends com.galvinex.solat.common.fragment.BaseFragment {

    /** The user's premium state, read afresh. */
    public AccessChecker getPremiumState() {
        return new AccessChecker(getContext());
    }
}
