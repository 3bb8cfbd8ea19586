package galvinex.com.news.detail.impl.polls;

import java.io.Serializable;

/**
 * One choice of a poll post (NewsItem.polls): its index on the backend, caption, picture and votes.
 */
public class Poll implements Serializable {
    public int index;
    public String caption;
    public String imageUrl;
    public int vote;
}
