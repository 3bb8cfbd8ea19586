package galvinex.com.news.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import galvinex.com.news.detail.comments.AbstractUser;

/**
 * A feed row that has an author: the author to show and follow, and the row's layout type.
 */
public interface IAuthor extends MultiItemEntity {
    AbstractUser getAuthor();
}
