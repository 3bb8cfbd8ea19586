package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Utility for determining the name of the current process.
 *
 */
public class ProcessUtils {


    private static final String logTag = LoggerFactory.createTag("ProcessUtils");

    private ProcessUtils() {
        // Utility class; don't instantiate
    }

    /**
     * Get the name of the current process.
     *
     * @param context A context.
     * @return The name of the current process.
     */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Starting with P, there's a simple static method to get the process name
            return Application.getProcessName();
        }

        // Before this, we use reflection to find the ActivityThread
        try {
            // The class is loaded without initialising it. Any failure here, such as a missing
            // class or method or denied access, drops to the ActivityManager lookup.
            Class<?> activityThreadClass =
                    Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader());
            Method methodCurrentProcessName = activityThreadClass.getDeclaredMethod("currentProcessName");
            methodCurrentProcessName.setAccessible(true);
            Object current = methodCurrentProcessName.invoke(null);
            // A result that isn't a String, including null, also falls through to the
            // ActivityManager lookup.
            if (current instanceof String) {
                return (String) current;
            }
        } catch (Throwable e) {
            // Cannot get process name from ActivityThread; fall through to ActivityManager
            LoggerFactory.get().log(logTag, "Unable to check ActivityThread for processName", e);
        }

        // Last resort: look for this pid among the running processes. The result is null when the
        // service is unavailable or nothing matches.
        int myPid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes =
                    manager.getRunningAppProcesses();
            if (processes != null && !processes.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == myPid) {
                        return process.processName;
                    }
                }
            }
        }

        // No process name available.
        return null;
    }

    /**
     * Determines whether the current process is the configured one.
     *
     * @param context The context.
     * @param configuration The configuration.
     * @return Whether the current process matches the configuration's process name, or the
     * application's process name if the configuration has none.
     */
    public static boolean isCurrentProcess(
            Context context, androidx.work.a configuration) {
        // If no name can be found, the result is false whenever the name it is compared with is
        // set.
        String currentProcess = getProcessName(context);
        if (!TextUtils.isEmpty(configuration.c())) {
            return TextUtils.equals(currentProcess, configuration.c());
        }
        return TextUtils.equals(currentProcess, context.getApplicationInfo().processName);
    }
}
