package unnamed;

import java.util.List;

import galvinex.com.news.entity.v2.NewsItem;

/**
 * Receives the user's notifications (posts), or the failure.
 */
public interface NotificationCallback {
    void onSuccess(List<NewsItem> list);

    void onError();
}
