package unnamed;

import android.content.Context;

/**
 * Reports of the app's use: the home screen opening and where opened news comes from.
 */
public final class Analytics2 {
    public static final Companion companion = new Companion();

    public static void report(Context context) {
        Analytics.logEvent(context, "HomeOpened");
    }

    public static final class Companion {
        public void trackSource(Context context, String source) {
            Analytics.logEvent(context, "NewsSource", source);
        }
    }
}
