package unnamed;

import android.content.pm.ApplicationInfo;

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
}
