/*
 * Parses a backend answer whose data is a list of AbstractUser, next to the inherited status and
 * msg.
 */
package galvinex.com.news.author;

import java.util.List;

import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.detail.comments.AbstractUser;

/**
 * The authors the user follows.
 */
public class MyFollowsResponse extends BaseResponse {
    public List<AbstractUser> data;
}
