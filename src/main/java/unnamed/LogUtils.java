package unnamed;

/**
 * A null tag or message is accepted, since neither is read.
 */
public class LogUtils {

    // Output is disabled; only the debug flag is read.
    public static void log(String tag, String message) {
        if (DebugConfig.enabled) {
            return;
        }
    }
}
