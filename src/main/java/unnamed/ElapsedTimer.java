/*
 * Measures elapsed time in seconds against a nanosecond reference taken from nanoTime.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/**
 * A simple utility class for computing elapsed time durations.
 */
public final class ElapsedTimer {
    private static final double MICRO_SCALE = 1 / Math.pow(10, 6);

    public static double elapsedSeconds(final long referenceInNanos) {
        // Nanoseconds times 1e-6, then divided by 1000, gives seconds; for example, 2,500,000,000
        // ns gives 2.5.
        return MICRO_SCALE * (nanoTime() - referenceInNanos) / 1000;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long nanoTime() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
