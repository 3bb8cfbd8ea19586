package unnamed;

import java.util.List;

import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.v2.NewsItem;

/**
 * Receives a page of posts with its props, the author the page belongs to and the contributors,
 * or the failure.
 */
public interface NewsListCallback {
    void onSuccess(List<NewsItem> list, String props, AbstractUser user, List<AbstractUser> users);

    void onError();
}
