package unnamed;

import java.util.Locale;

/**
 * Device and app facts.
 */
public final class DateUtils3 {

    private DateUtils3() {
    }

    /**
     * The device language as an ISO code; Java's old code "in" for Indonesian is given as "id".
     */
    public static String getLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        return "in".equals(language) ? "id" : language;
    }
}
