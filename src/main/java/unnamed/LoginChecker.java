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
}
