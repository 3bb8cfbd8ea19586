package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Days as yyyyMMdd and times of day as HH:mm in the device's time zone, the forms in which prayer
 * times are stored, so that plain string order is time order.
 */
public final class DateUtils2 {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * An HH:mm time of day in the 12-hour form, e.g. "13:05" gives "1:05 PM".
     */
    public static String formatTime(String time) {
        try {
            return format("h:mm a", new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time));
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    /**
     * A count of minutes as hours and minutes, e.g. 83 gives "1:23".
     */
    public static String formatDuration(int minutes) {
        return String.format(Locale.ENGLISH, "%d:%02d", minutes / 60, minutes % 60);
    }

    public static String getCurrentDate() {
        return format("yyyyMMdd", new Date());
    }

    /** Now moved by that many days (negative: back). */
    public static Date getDateByOffset(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static String getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return format("yyyyMMdd", calendar.getTime());
    }

    public static String getCurrentTime() {
        return format("HH:mm", new Date());
    }

    /**
     * Whether time is later than now; with includeSelf, a time equal to now counts too.
     */
    public static boolean isUpcoming(String time, String now, boolean includeSelf) {
        int order = time.compareTo(now);
        return order > 0 || (includeSelf && order == 0);
    }

    /**
     * Minutes from one HH:mm time of day to another; negative when to is earlier.
     */
    public static int minutesBetween(String from, String to) {
        return minutesOfDay(to) - minutesOfDay(from);
    }

    private static int minutesOfDay(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
