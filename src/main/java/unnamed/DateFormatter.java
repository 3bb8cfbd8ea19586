package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Dates as the screens show them.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** How long ago a time was ("5 minutes ago", "Yesterday"). */
    public static String format(Context context, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
