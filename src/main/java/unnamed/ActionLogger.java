package unnamed;

import android.content.Context;

/**
 * Records first outcomes of the prayer-time service (first success or failure, created,
 * destroyed with or without data) in the log.
 */
public final class ActionLogger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void logEvent(Context context, String action) {
            Logger2.log("ActionLogger", action);
        }
    }
}
