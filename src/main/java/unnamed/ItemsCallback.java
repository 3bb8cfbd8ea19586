package unnamed;

import java.util.List;

/**
 * Callback to receive a list of items.
 */
public interface ItemsCallback {
    /**
     * Items arrive together as one list rather than in one call per item.
     */
    void onItemsReady(List<NewsEntry> items);
}
