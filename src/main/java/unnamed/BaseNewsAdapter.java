package unnamed;

import galvinex.com.news.entity.v2.NewsItem;

import java.util.ArrayList;

/**
 * The feed adapter of a post list, its rows starting empty.
 */
public class BaseNewsAdapter extends FeedNewsAdapter<NewsItem> {
    public BaseNewsAdapter(BaseNewsListFragment<?> fragment, NewsApi provider) {
        super(fragment, provider, new ArrayList<>());
    }
}
