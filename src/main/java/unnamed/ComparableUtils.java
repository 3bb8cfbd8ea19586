package unnamed;

import java.util.Comparator;

class ComparableUtils {

    /**
     * Compare two object which may be null
     * A null object is always less than a non-null object.
     *
     * @param <T> is the type of objects which are compared
     * @param a is the first object which is compare
     * @param b is the second object which is compare
     * @return a negative integer, zero, or a positive integer as the
     * first argument is less than, equal to, or greater than the
     * second.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<?>> int compare(T a, T b){

        /* Identical references, including two null references,
         * are equal
         */

        if(a==b){
            return 0;
        }

        if(a==null){
            return -1;
        }
        if(b==null){
            return 1;
        }

        // Both are non-null here; if a cannot compare to b's type, compareTo may throw
        // ClassCastException.
        return ((Comparable<T>) a).compareTo(b);
    }

    /**
     * Return a standard comparator that can compare Comparable objects
     * @return A {@link Comparator}
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        // One shared instance serves every T; the raw cast only changes the static type.
        return (Comparator<T>) (Comparator) NaturalOrderHolder.INSTANCE;
    }
}
