package galvinex.com.news.detail.comments;

import java.io.Serializable;

/**
 * A comment that comes with a post (NewsItem.commentList).
 */
public class Comment implements Serializable {
}
