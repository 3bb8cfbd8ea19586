package unnamed;

import com.galvinex.solat.common.entity.Favouritable;

/**
 * Posted after an item's tick is stored.
 */
public final class TickChangedEvent {
    private final Favouritable data;

    public TickChangedEvent(Favouritable data) {
        this.data = data;
    }

    public Favouritable getData() {
        return data;
    }
}
