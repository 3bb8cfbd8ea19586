package unnamed;

import android.content.Context;

/**
 * Records each step of an ad placement (asked to show, shown, not shown, load started, loaded,
 * failed) as a usage event.
 */
public class AdLogger {

    private final Context context;

    public AdLogger(Context context) {
        this.context = context;
    }

    private void log(String placement, Object... values) {
        Analytics.logEvent(context, "Ad_" + placement, values);
    }

    public void logRequest(String placement) {
        log(placement, "request");
    }

    public void logShowRequest(String placement) {
        log(placement, "showRequest");
    }

    public void logShown(String placement) {
        log(placement, "shown");
    }

    public void logNotShown(String placement) {
        log(placement, "notShown");
    }

    public void logLoadStart(String placement) {
        log(placement, "loadStart");
    }

    public void logLoaded(String placement) {
        log(placement, "loaded");
    }

    public void logLoadFailed(String placement, String message) {
        log(placement, "loadFailed", message);
    }

    public void logClick(String placement) {
        log(placement, "click");
    }

    public static final class AdPlacement {
        private AdPlacement() {
        }

        public static String interstitial() {
            return "interstitial";
        }

        public static String pollPlacement() {
            return "poll";
        }

        /** The ad rows of the news feed. */
        public static String newsList() {
            return "newsList";
        }

        /** The banner slots, by the ad type they show (AdProperties.types). */
        public static String defaultTypeKey() {
            return "banner1";
        }

        public static String secondaryTypeKey() {
            return "banner2";
        }

        public static String tertiaryTypeKey() {
            return "banner3";
        }
    }
}
