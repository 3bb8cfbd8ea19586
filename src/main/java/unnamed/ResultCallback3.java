package unnamed;

/**
 * Receives a news entry with its item position on success, or the entry alone on error.
 */
public interface ResultCallback3 {
    public void onResult(NewsEntry newsEntry, int itemPosition);
    public void onError(NewsEntry newsEntry);
}
