package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Stands in for kotlin.collections.MapsKt under the name the code uses; hands on to the served
 * kotlin-stdlib.
 */
public final class ListUtils2 {
    private ListUtils2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
