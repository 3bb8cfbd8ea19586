package unnamed;

import kotlin.text.StringsKt;

/**
 * Stands in for kotlin.text.StringsKt under its obfuscated name gs1 (C = contains,
 * x = startsWith, in their compiled form with a default mask); hands on to the served kotlin-stdlib.
 */
public final class gs1 {
    private gs1() {
    }

    public static boolean C(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean x(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
