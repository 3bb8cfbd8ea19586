package galvinex.com.news.author;

import galvinex.com.news.base.BaseResponse;

/**
 * The authors the user follows.
 */
public class MyFollowsResponse extends BaseResponse {
    public AuthorData data;
}
