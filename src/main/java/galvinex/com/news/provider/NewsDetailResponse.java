package galvinex.com.news.provider;

import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.entity.NewsDetailInfo;

/**
 * One post with its content.
 */
public class NewsDetailResponse extends BaseResponse {
    public NewsDetailInfo data;
}
