package galvinex.com.news.entity;

import java.io.Serializable;

/**
 * A post as the feed, the detail screens and the router see it.
 */
public interface INewsItem extends IAuthor, Serializable {
    String getNewsId();

    int getType();

    int getSubType();

    String getTitle();

    String getHeadImg();

    String getProps();

    int getComments();

    void setComments(int count);

    int getLikes();

    void setLikes(int count);

    int getShareable();

    String getShareUrl();
}
