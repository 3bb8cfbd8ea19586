/*
 * Helpers that null-check their arguments, add every element of an iterable or array to a
 * collection, and return whether the collection changed.
 */
package unnamed;

import java.util.Collection;

class CollectionUtils extends CollectionsBase {


    /**
     * A Collection source goes through addAll. Other iterables are added one by one, and the
     * result is true if any add changed the target; for example, adding [1,2] to the set {1}
     * returns true.
     */
    public static <T> boolean addAllIterable(Collection<? super T> collection,
                                      Iterable<? extends T> elements) {
        NullChecks.checkParameterNotNull(collection, "<this>");
        NullChecks.checkParameterNotNull(elements, "elements");
        if (elements instanceof Collection) {
            return collection.addAll((Collection<? extends T>) elements);
         } else {
            boolean result = false;
            for (T item : elements) {
                if (collection.add(item)) {
                    result = true;
                }
            }
            return result;
        }
    }

    /**
     * The array is wrapped as a list by ArrayUtils2.asList and passed to addAll.
     */
    public static <T> boolean addAllArray(Collection<? super T> collection,
                                   T[] elements) {
        NullChecks.checkParameterNotNull(collection, "<this>");
        NullChecks.checkParameterNotNull(elements, "elements");
        return collection.addAll(ArrayUtils2.asList(elements));
    }

}
