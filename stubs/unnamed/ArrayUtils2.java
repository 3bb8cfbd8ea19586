package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Stands in for kotlin.collections.ArraysKt under the name the code uses; each call hands on to
 * the served kotlin-stdlib.
 */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    public static <T> int indexOf(T[] items, T element) {
        return ArraysKt.indexOf(items, element);
    }

    public static int indexOf(int[] items, int element) {
        return ArraysKt.indexOf(items, element);
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }
}
