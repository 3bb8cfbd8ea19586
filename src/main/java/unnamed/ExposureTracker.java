package unnamed;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.news.entity.v2.NewsItem;

/**
 * Reports a post as shown in a list, with the props it came with.
 */
public final class ExposureTracker {
    public void track(NewsItem item) {
        Analytics.logEvent(DefaultApplication.getInstance(), "PostShown", item.getNewsId(), item.getProps());
    }
}
