package galvinex.com.news.entity;

import galvinex.com.news.entity.v2.NewsItem;

/**
 * A post with its full content, as the detail screens show it.
 */
public class NewsDetailInfo extends NewsItem {
    public String content = "";

    public NewsDetailInfo(NewsItem item) {
        super(item);
    }
}
