/*
 * Static wrappers over android.util.Log. log, debug and d write at debug level and error writes at
 * error level; String.valueOf logs a null message as the text "null".
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging under a tag.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
