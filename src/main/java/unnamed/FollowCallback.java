package unnamed;

/**
 * Result of follow, unfollow, subscribe, unsubscribe, vote and unvote: done or not, with the
 * backend's message.
 */
public interface FollowCallback {
    void onResult(boolean success, String msg);
}
