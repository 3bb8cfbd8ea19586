package unnamed;

import com.galvinex.solat.common.entity.Favouritable;

/**
 * Posted after an item's favourite flag is stored.
 */
public final class FavouriteChangedEvent {
    private final Favouritable data;

    public FavouriteChangedEvent(Favouritable data) {
        this.data = data;
    }

    public Favouritable getData() {
        return data;
    }
}
