/*
 * Keeps a display count and last display time per id in a private SharedPreferences file, with
 * keys built by prefixing the id. incrementDisplayCount reads the stored count and saves count
 * plus one, together with the current time, through saveDisplay.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayCounter {
    private final SharedPreferences prefs;

    public DisplayCounter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences("campaings", Context.MODE_PRIVATE);
    }

    public final void suppress(String id) {
        Intrinsics.checkNotNullParameter(id, "id");

        // Sets the count to 100 whatever it was before; the last display time is left unchanged.
        prefs.edit().putInt("displayCounts_" + id, 100).apply();
    }

    public final int getDisplayCount(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return prefs.getInt("displayCounts_" + id, 0);
    }

    public final long getLastDisplayTime(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return getLastDisplayTime(id, 0L);
    }

    public final long getLastDisplayTime(String id, long defaultValue) {
        Intrinsics.checkNotNullParameter(id, "id");
        return prefs.getLong("lastDisplayTime_" + id, defaultValue);
    }

    public final int incrementDisplayCount(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // An id never stored reads as 0, so its first increment stores and returns 1.
        int newCount = getDisplayCount(id) + 1;
        saveDisplay(id, newCount);
        return newCount;
    }

    public final void saveDisplay(String id, int newCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Count and time go into one edit, so they are committed together; apply() writes to disk
        // in the background, but later reads on prefs already see the new values.
        prefs.edit()
                .putLong("lastDisplayTime_" + id, System.currentTimeMillis())
                .putInt("displayCounts_" + id, newCount)
                .apply();
    }
}
