package galvinex.com.news.entity;

import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.List;

/**
 * A post with its full content, as the detail screens show it.
 */
public class NewsDetailInfo extends NewsItem {
    public String content = "";
    /** The author's own words about themself, shown under the post. */
    public String authorDescription;
    /** Who gave gold to the post. */
    public List<AbstractUser> contributeUsers;

    public NewsDetailInfo(NewsItem item) {
        super(item);
    }
}
