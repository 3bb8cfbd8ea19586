package unnamed;

import com.galvinex.solat.common.entity.Favouritable;

/**
 * Posted after an item's note is stored.
 */
public final class NoteChangedEvent {
    private final Favouritable data;

    public NoteChangedEvent(Favouritable data) {
        this.data = data;
    }

    public Favouritable getData() {
        return data;
    }
}
