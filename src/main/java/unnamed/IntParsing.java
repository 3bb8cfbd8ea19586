/*
 * Parses a string as a signed Integer in a given radix. It returns null instead of throwing on
 * empty input, a lone sign, a bad digit or overflow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

class IntParsing extends StringBase {

    public static Integer parseInt(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        return parseIntRadix(string, 10);
    }

    public static final Integer parseIntRadix(String str, int radix) {
        boolean isNegative;
        int i;
        Intrinsics.checkNotNullParameter(str, "<this>");
        RadixChecks.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        // Lower limit for the negated value; a leading '-' widens it to Integer.MIN_VALUE. Only
        // chars below '0' are checked as a sign.
        int limit = -2147483647;
        if (Intrinsics.compare(firstChar, 48) < 0) {
            i = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                isNegative = true;
                limit = Integer.MIN_VALUE;
            } else if (firstChar != '+') {
                return null;
            } else {
                isNegative = false;
            }
        } else {
            i = 0;
            isNegative = false;
        }
        // The result is accumulated as a negative number so that Integer.MIN_VALUE fits
        int limitBeforeMul = -59652323;
        int result = 0;
        while (i < length) {
            int digit = DigitUtils.digitOf(str.charAt(i), radix);
            if (digit < 0) {
                return null;
            }
            // The constant also marks that limit / radix has not been worked out yet. That
            // division is done once, the first time result drops below the constant.
            if (result < limitBeforeMul) {
                if (limitBeforeMul == -59652323) {
                    limitBeforeMul = limit / radix;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            int product = result * radix;
            // Rejects when product - digit would pass limit. Example: "2147483648" reaches product
            // -2147483640 against -2147483647 + 8 and returns null, while "-2147483648" passes.
            if (product < limit + digit) {
                return null;
            }
            result = product - digit;
            i++;
        }
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }
}
