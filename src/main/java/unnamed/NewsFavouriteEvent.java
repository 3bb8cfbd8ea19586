package unnamed;

import galvinex.com.news.entity.INewsItem;

/**
 * Posted when a post is added to or taken from the favourites, by the list whose source is from.
 */
public final class NewsFavouriteEvent {
    private final INewsItem news;
    private final int from;

    public NewsFavouriteEvent(INewsItem news, int from) {
        this.news = news;
        this.from = from;
    }

    public INewsItem getNews() {
        return news;
    }

    public int getFrom() {
        return from;
    }
}
