package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Days counted from today.
 */
public final class DateUtils {

    /** The day that lies the given number of days after today. */
    public static Date dateAt(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysFromToday);
        return calendar.getTime();
    }
}
