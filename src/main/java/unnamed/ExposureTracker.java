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

    /** Reports how long a post's detail page was read, in milliseconds. */
    public void record(NewsItem item, long readMillis) {
        Analytics.logEvent(DefaultApplication.getInstance(), "PostRead", item.getNewsId(), readMillis);
    }
}
