package galvinex.com.news.provider;

import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.entity.v2.NewsItem;

/**
 * The post as the backend stored it.
 */
public class PostCreatedResponse extends BaseResponse {
    public NewsItem data;
}
