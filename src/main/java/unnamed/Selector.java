package unnamed;

/**
 * Supplies a value of T and decides whether a given T is accepted.
 */
public interface Selector<T> {
    T get();

    boolean accept(T t);
}
