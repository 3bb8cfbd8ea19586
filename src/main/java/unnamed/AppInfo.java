package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import csu.org.dependency.volley.DefaultApplication;

/**
 * Facts about this build of the app.
 */
public final class AppInfo {
    private AppInfo() {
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
