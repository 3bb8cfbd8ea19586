/*
 * Lazily builds one process-wide settings object that holds theme preferences, a private "setting"
 * preferences file and solat configs, and reads the language and per-ad-unit display counts from
 * it. The first getInstance or getInstanceFor call fixes the Context used by init, and contexts
 * passed to later calls are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import common.ie.SolatConfigs;

import csu.org.dependency.volley.DefaultApplication;

public class AppSettings {
    private static AppSettings instance;

    public synchronized static AppSettings getInstance() {
        Context context = DefaultApplication.getInstance();
        return getInstanceFor(context);
    }

    /**
     * Synchronized so that only one instance is created and init runs once; init completes before
     * the instance is returned to any caller.
     */
    public synchronized static AppSettings getInstanceFor(Context context) {
        if(instance==null) {
            instance = new AppSettings();
            instance.init(context);
        }

        return instance;
    }

    private ThemePreferences themePreferences;
    private SharedPreferences preferences;
    private SolatConfigs solatConfigs;

    private void init(Context context) {
        themePreferences = new ThemePreferences(context);
        preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        solatConfigs = new SolatConfigs(context);
    }

    public boolean isNightTheme() {
        return themePreferences.isNightTheme();
    }


    private static final String AD_DISPLAY_COUNT_PREF = "ad_display_count";


    /**
     * Each count is stored under the prefix plus the ad unit id, so every unit has its own key; a
     * unit with nothing stored reads as 0.
     */
    public int getAdDisplayCount(String adUnitId) {
        return preferences.getInt(AD_DISPLAY_COUNT_PREF + adUnitId, 0);
    }

    public void setAdDisplayCount(String adUnitId, int count) {
        preferences.edit()
                .putInt(AD_DISPLAY_COUNT_PREF + adUnitId, count)
                .apply();
    }

    public static class LanguageCodes {
        public static final String[] LANGUAGE_CODES = new String[]{"en", "ms", "id", "hi", "ur", "ar-muy", "ar-jal"};
    }

    public static final String[] TAB_NAMES = new String[]{"", "list", "news"};

    /**
     * A stored value of 0 means unset; in that case a device code of "my" gives 1 and any other
     * code gives 2. The result indexes LANGUAGE_CODES, so stored values must lie in 0..6.
     */
    public int getLanguage() {
        String langCode = DateUtils3.getLanguageCode();
        int lang = preferences.getInt("language", 0);

        if (lang == 0) {
            if ("my".equals(langCode)) {
                lang = 1;
            } else {
                lang = 2;
            }
        }
        return lang;
    }

    public String getLanguageCode() {
        return LanguageCodes.LANGUAGE_CODES[getLanguage()];
    }

}
