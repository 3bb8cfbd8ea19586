package unnamed;

import java.util.Locale;

/**
 * Formats a playback time in milliseconds as minutes and seconds, for example 83000 as "01:23".
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
