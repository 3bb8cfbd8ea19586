/*
 * Logs ad-cache reporting messages through Analytics.log, always tagged with the fixed tag that
 * the companion object holds.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdCacheReporter {
    public static final Companion Companion = new Companion(null);

    private static final String TAG = "AdCacheReporterV2";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return AdCacheReporter.TAG;
        }

        /**
         * Both arguments are null-checked first, so a null context or message throws before
         * anything reaches Analytics.
         */
        public final void logMessage(Context context, String msg) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(msg, "msg");
            Analytics.log(context, getTag(), msg);
        }
    }



}
