/*
 * Pairs a news item with an integer position, both fixed at construction and read back through
 * getters.
 */
package unnamed;

import galvinex.com.news.entity.INewsItem;

public final class NewsPosition {
    private final INewsItem news;
    private final int position;

    public NewsPosition(INewsItem news, int position) {
        this.news = news;
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    public final INewsItem getNews() {
        return news;
    }
}
