package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import csu.org.dependency.volley.DefaultApplication;

import java.util.Locale;

/**
 * Device and app facts.
 */
public final class DateUtils3 {

    /** When the azan last played, in milliseconds; 0 before it ever did. */
    public static long azanPlayedAt;

    /** The server's date from the app environment (SolatConfigs' date key). */
    public static String dateConfig;

    private DateUtils3() {
    }

    public static void onAzanPlayed() {
        azanPlayedAt = System.currentTimeMillis();
    }

    /**
     * The device language as an ISO code; Java's old code "in" for Indonesian is given as "id".
     */
    public static String getLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        return "in".equals(language) ? "id" : language;
    }

    /** Whether the app environment has switched purchasing off. */
    public static boolean isRestricted() {
        return !new PremiumPrefs(DefaultApplication.getContext()).isPurchaseEnabled();
    }

    /** A language the build sets for every request instead of the app's; empty for none. */
    public static String presetLang = "";

    private static PackageInfo packageInfo() {
        Context context = DefaultApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static String getAppName() {
        Context context = DefaultApplication.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The class NewsProviderHolder makes providers of: the app's backend. */
    public static String getProviderClassName() {
        return "galvinex.com.mplus.news.NewsProvider";
    }

    /** The device's own id (Settings.Secure.ANDROID_ID). */
    public static String getDeviceIdentifier(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
