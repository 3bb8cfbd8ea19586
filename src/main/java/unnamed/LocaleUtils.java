/*
 * Picks the app's language code from the device locale and time zone, and has a hook for rewriting
 * resource URLs to a regional host.
 */
package unnamed;

import java.util.Locale;
import java.util.TimeZone;

public class LocaleUtils {

    // ms = Bahasa Melayu, id = Bahasa Indonesia, en = Inggeris
    public static String getAppLanguage() {
        String timezone = TimeZone.getDefault().getID();
        String deviceLang = Locale.getDefault().getLanguage();
        String deviceCountry = Locale.getDefault().getCountry();

        // Order matters: the Malay test runs first, so a device whose country is MY wins over an
        // Indonesian language setting, and the Asia/Shanghai zone also maps to "ms".
        if ("ms".equals(deviceLang) || "MY".equals(deviceCountry) || "Asia/Kuala_Lumpur".equals(timezone) || "Asia/Shanghai".equals(timezone)) {
            return "ms";
        } else if ("in".equals(deviceLang) || "ID".equals(deviceCountry) || "Asia/Jakarta".equals(timezone) || "Asia/Jayapura".equals(timezone)) {
            return "id";
        } else {
            return "en";
        }
    }

    public static boolean isChinaServer() {
        return false;
    }

    public static String toChinaUrl(String url) {
        // A null URL becomes an empty string, so callers never get null back.
        if(url == null) return "";
        // The host is rewritten only when isChinaServer() is true; with the shown method returning
        // false, every non-null URL comes back unchanged.
        if(url.startsWith("http://res.appdomain.example") && isChinaServer()) return url.replaceFirst("http://res", "http://res.chn");
        return url;
    }
}
