package unnamed;

/**
 * Told the playback position, in milliseconds, while a recording plays.
 */
public interface TimeChangeListener {
    void onTimeChanged(int time);
}
