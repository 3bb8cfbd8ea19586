package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

/**
 * Calendar event dates as stored ("yyyy-MM-dd"), and the special days' rows.
 */
public class CalendarUtils {

    /** Names the Muslim special day that a MuslimCalEvent row stands for. */
    public static void openSpecialDay(Context context, String mode) {
        Toast.makeText(context, mode, Toast.LENGTH_SHORT).show();
    }

    /** The month is zero-based, as DatePicker reports it. */
    public static String formatDate(int year, int month, int dayOfMonth) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }
}
