package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands in for kotlin.collections.CollectionsKt under its obfuscated name xm
 * (o = collectionSizeOrDefault, B = indexOf); hands on to the served kotlin-stdlib.
 */
public final class xm {
    private xm() {
    }

    public static <T> int o(Iterable<? extends T> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static <T> int B(List<? extends T> items, T element) {
        return CollectionsKt.indexOf(items, element);
    }
}
