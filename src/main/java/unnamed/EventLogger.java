package unnamed;

import android.content.Context;

/**
 * Records the steps of loading prayer times (requests sent, throttled, found, failed) in the log.
 */
public final class EventLogger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void logEvent(Context context, String event) {
            Logger2.log("EventLogger", event);
        }
    }
}
