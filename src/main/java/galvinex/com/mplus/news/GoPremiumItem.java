package galvinex.com.mplus.news;

import galvinex.com.news.entity.v2.NewsItem;

/**
 * The feed's go-premium card: its picture is the item's head image.
 */
public class GoPremiumItem extends NewsItem {
}
