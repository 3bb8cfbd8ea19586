package unnamed;

/**
 * Told of a result of type T.
 */
public interface Callback<T> {
}
