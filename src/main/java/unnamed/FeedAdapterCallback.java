package unnamed;

/**
 * A feed adapter whose rows open, like and share posts.
 */
public interface FeedAdapterCallback {
}
