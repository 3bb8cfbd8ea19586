package unnamed;

/**
 * Callback that reports availability as a flag together with a status string.
 */
public interface StatusCallback {
    void onStatusChanged(boolean isAvailable, String statusInfo);
}
