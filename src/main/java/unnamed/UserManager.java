package unnamed;

import csu.org.dependency.volley.DefaultApplication;

/**
 * The app's signed-in user, as LoginChecker keeps it.
 */
public final class UserManager {
    private UserManager() {
    }

    public static LoginChecker getInstance() {
        return new LoginChecker(DefaultApplication.getInstance());
    }
}
