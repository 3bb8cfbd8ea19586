/*
 * Static integer range helpers: clamping, descending and re-stepped progressions, random picks,
 * and ranges that exclude their end.
 */
package unnamed;

import java.util.NoSuchElementException;

class RangesKt extends rg1 {
    public static int coerceAtLeast(int i, int j) {
        return i < j ? j : i;
    }

    public static int coerceAtMost(int i, int j) {
        return i > j ? j : i;
    }

    public static int coerceIn(int i, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            // For example, coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0. A minimum
            // above the maximum throws.
            return i >= minimumValue ? (i > maximumValue ? maximumValue : i) : minimumValue;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
    }

    public static dk0 downTo(int i, int to) {
        return dk0.d.a(i, to, -1);
    }

    public static int random(fk0 range, ng1 random) {
        try {
            return pg1.d(random, range);
        } catch (IllegalArgumentException e) {
            // The message is kept, but the exception type becomes NoSuchElementException.
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public static dk0 step(dk0 progression, int i) {
        rg1.a(i > 0, Integer.valueOf(i));
        // Start and end are kept, and the step's sign follows progression.e(). A negative e() with
        // i = 3 gives step -3.
        return dk0.d.a(progression.b(), progression.d(), progression.e() > 0 ? i : -i);
    }


    public static fk0 rangeUntil(int i, int j) {
        // Integer.MIN_VALUE would underflow j - 1, so fk0.e.a() is returned instead. Otherwise
        // rangeUntil(2, 5) is fk0(2, 4).
        if (j <= Integer.MIN_VALUE) {
            return fk0.e.a();
        }
        return new fk0(i, j - 1);
    }
}
