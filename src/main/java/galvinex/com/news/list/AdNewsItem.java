package galvinex.com.news.list;

import galvinex.com.news.entity.v2.NewsItem;

/**
 * A feed row that holds an ad instead of a post; tapping it opens nothing.
 */
public class AdNewsItem extends NewsItem {
}
