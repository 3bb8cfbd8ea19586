package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stands in for kotlin.text.StringsKt under the name the code uses; each call hands on to the
 * served kotlin-stdlib. Calls that pass a default mask and marker (the compiled form of a call
 * that leaves optional arguments out) get the stdlib defaults for the masked arguments.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return startsWith(text, prefix, ignoreCase, mask, marker);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, string, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }
}
