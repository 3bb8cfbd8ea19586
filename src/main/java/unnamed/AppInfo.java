package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import csu.org.dependency.volley.DefaultApplication;

/**
 * Facts about the installed app.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /** Whether this is a debuggable build, where screens announce more of what they do. */
    public static boolean isEnabled() {
        return (DefaultApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The distribution channel the build was made for: the manifest's "channel" meta-data. */
    public static String getChannel() {
        DefaultApplication app = DefaultApplication.getInstance();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("channel", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
