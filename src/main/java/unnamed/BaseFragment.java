package unnamed;

import galvinex.com.news.detail.comments.AbstractUser;

/**
 * Another name for the app's base screen (com.galvinex.solat.common.fragment.BaseFragment), with
 * the signed-in user and the actions that wait for a sign-in.
 */
public class BaseFragment extends com.galvinex.solat.common.fragment.BaseFragment {
    private Runnable afterLogin;

    /** The signed-in user, or null. */
    public AbstractUser currentUser() {
        UserInfo info = getContext() == null ? null : new LoginChecker(getContext()).getUser();
        if (info == null) {
            return null;
        }
        AbstractUser user = new AbstractUser(String.valueOf(info.userId), info.userName, info.aviator);
        user.setPgcId(info.pgcId);
        return user;
    }

    /** Runs the action now when a user is signed in, else asks for a sign-in and keeps it. */
    public void requireLogin(Runnable action, String source) {
        if (currentUser() != null) {
            action.run();
            return;
        }
        afterLogin = action;
        LoginHelper.source.startLogin(getContext(), source);
    }

    public void requireLogin(Runnable action, int requestCode) {
        requireLogin(action, LoginHelper.source.getDefaultType());
    }

    /** Runs the action kept by requireLogin, once a user has signed in. */
    protected void runPendingLoginAction() {
        Runnable action = afterLogin;
        afterLogin = null;
        if (action != null && currentUser() != null) {
            action.run();
        }
    }

    /** The user's premium state, read afresh. */
    public AccessChecker getPremiumState() {
        return new AccessChecker(getContext());
    }
}
