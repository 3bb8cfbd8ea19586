package unnamed;

import com.galvinex.solat.quran.entity.QuranItem;

/**
 * Posted while a verse plays: its position and duration in milliseconds.
 */
public final class PlaybackProgressEvent {
    public final QuranItem item;
    public final int current;
    public final int total;

    public PlaybackProgressEvent(QuranItem item, int current, int total) {
        this.item = item;
        this.current = current;
        this.total = total;
    }
}
