package galvinex.com.news.list;

import galvinex.com.news.entity.v2.NewsItem;

/**
 * A feed row that holds an ad instead of a post; tapping it opens nothing.
 */
public class AdNewsItem extends NewsItem {
    public String fbPlacementId;
    public String networkName;
    public String data;

    public AdNewsItem() {
        // The feed adapters bind rows of type 50 as ads.
        type = 50;
    }
}
