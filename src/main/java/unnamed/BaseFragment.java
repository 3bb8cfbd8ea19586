package unnamed;

import galvinex.com.news.detail.comments.AbstractUser;

import org.greenrobot.eventbus.EventBus;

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

    /** Runs the action now when a user is signed in, else keeps it for after the sign-in already asked for. */
    public void requireLogin(Runnable action) {
        if (currentUser() != null) {
            action.run();
            return;
        }
        afterLogin = action;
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

    /** The source id of this screen in the events it posts. */
    public int from() {
        return FromType.Companion.getDefaultFrom();
    }

    /** The author this screen is about, or null. */
    public AbstractUser getAuthor() {
        return null;
    }

    public void onFollowed(AbstractUser author) {
    }

    public void onUnfollowed(AbstractUser author) {
    }

    /** Stops following getAuthor() on the backend, then tells onUnfollowed and the lists. */
    public void unfollow() {
        AbstractUser author = getAuthor();
        if (author == null) {
            return;
        }
        NewsProviderHolder.Companion.createProvider().unfollow(author.getUserId(), (success, msg) -> {
            if (!success || isDestroyed) {
                return;
            }
            author.setFollowed(false);
            onUnfollowed(author);
            EventBus.getDefault().post(new AuthorEntry(author, from()));
        });
    }
}
