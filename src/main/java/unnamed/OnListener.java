package unnamed;

/**
 * A list screen's NewsListCallback for items of type T.
 */
public abstract class OnListener<T> implements NewsListCallback {
}
