package unnamed;

import galvinex.com.news.collection.v2.CollectionNewsItem;

/**
 * Posted when a post enters or leaves the favourites or the history (added: mode).
 */
public final class CollectEvent {
    private final int type;
    private final CollectionNewsItem item;
    private final boolean added;

    public CollectEvent(int type, CollectionNewsItem item, boolean added) {
        this.type = type;
        this.item = item;
        this.added = added;
    }

    public static final class CollectType {
        private CollectType() {
        }

        public static int favorite() {
            return 1;
        }

        public static int history() {
            return 2;
        }
    }
}
