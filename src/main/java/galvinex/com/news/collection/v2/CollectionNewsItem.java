package galvinex.com.news.collection.v2;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.v2.NewsItem;

/**
 * A post kept in the user's favourites (collectionType 1) or history (2); collectFlag 1 marks it
 * collected, 2 collected while the favourites were not the list kept.
 */
@Table(name = "CollectionNewsItem")
public class CollectionNewsItem extends NewsItem {
    @Column(name = "collectionType")
    public int collectionType;

    @Column(name = "collectFlag")
    public int collectFlag;

    @Column(name = "createTime")
    public long createTime;

    public CollectionNewsItem() {
    }

    public CollectionNewsItem(INewsItem item) {
        id = item.getNewsId();
        title = item.getTitle();
        type = item.getType();
        subType = item.getSubType();
        shareable = item.getShareable();
        shareUrl = item.getShareUrl();
        coverUrl = item.getHeadImg();
    }
}
