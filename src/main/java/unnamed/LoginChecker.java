package unnamed;

import android.content.Context;

import com.galvinex.solat.storage.GeneralStorage;

/**
 * Keeps the signed-in user in the general settings.
 */
public final class LoginChecker {
    private final GeneralStorage storage;

    public LoginChecker(Context context) {
        storage = new GeneralStorage(context);
    }

    /** The signed-in user, or null when nobody is (userId -1). */
    public final UserInfo getUser() {
        int id = storage.getInt("userId", -1);
        if (id == -1) return null;
        UserInfo user = new UserInfo();
        user.userId = id;
        user.userName = storage.getUserName();
        user.aviator = storage.getUserAviator();
        return user;
    }

    public final void saveUser(UserInfo user) {
        storage.setUserInfo(user);
    }

    /** Forgets the signed-in user. */
    public final void clearLogin() {
        storage.logout();
    }
}
