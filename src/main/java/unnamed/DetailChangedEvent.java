package unnamed;

import galvinex.com.news.entity.INewsItem;

/**
 * Posted when a post's detail changed (its comment count, say).
 */
public final class DetailChangedEvent {
    private final INewsItem news;

    public DetailChangedEvent(INewsItem news) {
        this.news = news;
    }

    public INewsItem getNews() {
        return news;
    }
}
