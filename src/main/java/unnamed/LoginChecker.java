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

    public final void saveUser(UserInfo user) {
        storage.setUserInfo(user);
    }

    /** The signed-in user; null when nobody is. */
    public final UserInfo getUserInfo() {
        int userId = storage.getInt("userId", -1);
        if (userId == -1) {
            return null;
        }
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.userName = storage.getUserName();
        user.aviator = storage.getUserAviator();
        return user;
    }
}
