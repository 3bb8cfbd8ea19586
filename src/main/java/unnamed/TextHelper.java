/*
 * Null-tolerant checks: isEmpty treats null like an empty string, and isEqual counts two nulls as
 * equal.
 */
package unnamed;

/**
 * Null-safe text checks.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
