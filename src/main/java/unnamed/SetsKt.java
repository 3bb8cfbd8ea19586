/*
 * Static set factories: empty sets, linked and hash sets sized from the element count, and
 * read-only sets.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

class SetsKt extends rn1 {
    public static <T> Set<T> emptySet() {
        return tz.a;
    }

    public static <T> Set<T> linkedSetOf(T... elements) {
        return l7.t(elements, new LinkedHashSet<>(ur0.a(elements.length)));
    }

    public static <T> HashSet<T> hashSetOf(T... elements) {
        return l7.t(elements, new HashSet<>(ur0.a(elements.length)));
    }

    public static <T> Set<T> setOf(T... elements) {
        // With no elements, qn1.b() is returned instead of l7.x.
        return elements.length > 0 ? l7.x(elements) : qn1.b();
    }

    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> set) {
        // Size 0 is replaced by qn1.b() and size 1 by rn1.a of the single element. Larger sets are
        // returned as they are, only cast.
        switch (set.size()) {
            case 0:
                set = qn1.b();
                break;
            case 1:
                set = rn1.a(set.iterator().next());
                break;
        }
        return (Set<T>) set;
    }
}
