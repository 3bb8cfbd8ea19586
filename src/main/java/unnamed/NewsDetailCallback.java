package unnamed;

import galvinex.com.news.entity.NewsDetailInfo;

/**
 * Receives a post's detail, or the failure.
 */
public interface NewsDetailCallback {
    void onSuccess(NewsDetailInfo detail);

    void onError();
}
