package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import galvinex.com.news.entity.v2.NewsItem;

/**
 * The rows of an author's feed: the feed's cards over the author's posts.
 */
public class AuthorNewsAdapter extends FeedItemAdapter {
    public AuthorNewsAdapter(NewsListFragment fragment, NewsApi provider) {
        super(fragment, provider);
    }

    /** The banner itself is put into the row by the base adapter when it is shown. */
    @Override
    public void convertAd(BaseViewHolder holder, NewsItem item) {
    }
}
