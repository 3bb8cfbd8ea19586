/*
 * Prefixes each tag with "TransportRuntime.". logWarning formats the message with one argument and
 * writes it at warning level, while logError writes the message and throwable at error level.
 */
package unnamed;

import android.util.Log;

public final class TransportRuntimeLog {
    private static String tagFor(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void logVerbose(String tag, String message) {
        tagFor(tag);
    }

    public static void formatDebug(String tag, String message, Object arg) {
        tagFor(tag);
        String.format(message, arg);
    }

    public static void formatDebugArgs(String tag, String message, Object... args) {
        tagFor(tag);
        String.format(message, args);
    }

    public static void logWarning(String tag, String message, Object arg) {
        Log.w(tagFor(tag), String.format(message, arg));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tagFor(tag), message, throwable);
    }
}
