package unnamed;

import android.content.Context;

/**
 * Usage events of the azan screen: what was tapped, how the screen was left and how long it was
 * shown, in seconds.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, String event) {
        Analytics.logEvent(context, "PraySound", event);
    }

    public static void logPauseFlag(Context context, String flag) {
        Analytics.logEventParam(context, "PraySound", "pauseFlag", flag);
    }

    public static void logDisplayTime(Context context, String seconds) {
        Analytics.logEventParam(context, "PraySound", "displayTime", seconds);
    }

    public static void logDisplayTimeBeforeBack(Context context, String seconds) {
        Analytics.logEventParam(context, "PraySound", "displayTimeBeforeBack", seconds);
    }
}
