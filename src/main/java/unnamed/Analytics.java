package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * The app's usage events: an event name with its values, a screen shown. Kept in the log, as no
 * analytics service is linked.
 */
public final class Analytics {

    public static void initialize(Context context) {
    }

    public static void logEvent(Context context, String event, String... values) {
        Logger2.log("Analytics", event + " " + TextUtils.join(",", values));
    }

    public static void track(Context context, String... path) {
        Logger2.log("Analytics", TextUtils.join("/", path));
    }

    public static void logScreen(Context context, String screen) {
        Logger2.log("Analytics", "screen " + screen);
    }
}
