package unnamed;

import galvinex.com.news.entity.v2.NewsItem;

/**
 * Posted when a vote changed a poll post, by the list whose source is from.
 */
public final class PollChangedEvent {
    private final NewsItem poll;
    private final int from;

    public PollChangedEvent(NewsItem poll, int from) {
        this.poll = poll;
        this.from = from;
    }

    public NewsItem getPoll() {
        return poll;
    }

    public int getFrom() {
        return from;
    }
}
