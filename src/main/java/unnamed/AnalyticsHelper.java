package unnamed;

import android.content.Context;

/**
 * Where the premium screens log what the user does; hands on to Analytics.
 */
public final class AnalyticsHelper {
    public static final Tracker tracker = new Tracker();

    private AnalyticsHelper() {
    }

    public static final class Tracker {
        private Tracker() {
        }

        public void logEvent(Context context, String event) {
            Analytics.logEvent(context, event);
        }

        /** An event about one post. */
        public void logNewsEvent(Context context, String event, String newsId) {
            Analytics.logEvent(context, event, newsId);
        }
    }
}
