/*
 * News list adapter that registers view type 1 with item_news_layout and binds only the cover
 * image of each item.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import galvinex.com.news.R;

import galvinex.com.news.entity.IAuthor;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.List;

public final class NewsAdapter extends BaseNewsAdapter {
    public NewsAdapter(NewsListFragment fragment, NewsApi api) {
        super(fragment, api);
        addItemType(1, R.layout.item_news_layout);
    }

    @Override
    protected void convert(BaseViewHolder itemViewHolder, NewsItem newsItem, List<Object> list) {
        if (itemViewHolder != null) {
            // A null item passes a null URL to loadImage, together with default_news_cover as the
            // fallback resource.
            itemViewHolder.loadImage(R.id.news_image, newsItem != null ? newsItem.coverUrl : null, R.mipmap.default_news_cover);
        }
    }

    @Override
    public void bindItem(BaseViewHolder itemViewHolder, IAuthor iAuthor, List list) {
        // The cast means any IAuthor that is not a NewsItem throws ClassCastException.
        convert(itemViewHolder, (NewsItem) iAuthor, list);
    }


}
