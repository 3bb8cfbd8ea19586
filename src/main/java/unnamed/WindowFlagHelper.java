package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Lets an alert screen show over the lock screen, turn the screen on and keep it on; lets a panel
 * cover the whole screen, status bar included, until restored.
 */
public final class WindowFlagHelper {

    private WindowFlagHelper() {
    }

    public static void addFlags(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void restore(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
