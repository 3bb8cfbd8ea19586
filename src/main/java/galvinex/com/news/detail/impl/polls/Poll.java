package galvinex.com.news.detail.impl.polls;

import java.io.Serializable;

/**
 * A poll that comes with a post (NewsItem.polls).
 */
public class Poll implements Serializable {
}
