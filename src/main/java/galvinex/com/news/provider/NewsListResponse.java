package galvinex.com.news.provider;

import java.util.List;

import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.v2.NewsItem;

/**
 * A page of posts: the posts, the props to report with them, the author the page belongs to and
 * the contributors.
 */
public class NewsListResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public List<NewsItem> list;
        public String props = "";
        public AbstractUser author;
        public List<AbstractUser> users;
    }
}
