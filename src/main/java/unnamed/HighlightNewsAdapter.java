/*
 * Extends the base news adapter with a highlight row. Items of type 61 get their child_layout
 * filled with one inflated view per highlight, and all other items fall through to the base
 * binding. Each child shows a cover image, a video badge and a title that is hidden for subType 1,
 * and it opens its item through NewsRouter when tapped. View counts go to the shared cache store
 * in two ways: the first two highlights of a row add 1 on every bind, and each adapter position
 * adds its priority category the first time onItemViewed reports it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseViewHolder;

import galvinex.com.mplus.news.NewsHomeFragment;
import galvinex.com.news.entity.IAuthor;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightNewsAdapter extends BaseNewsAdapter {

    /**
     * Positions already counted; nothing removes entries, so each position is counted once for the
     * adapter's lifetime, even if the item at that position changes.
     */
    private final HashSet<Integer> viewedPositions = new HashSet<>();

    public HighlightNewsAdapter(NewsHomeFragment fragment,
            NewsApi provider) {
        super(fragment, provider);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Ties view type 61, the same value that convert checks, to the highlight row layout.
        registerItemLayout(61, 2131493129);
    }

    @Override
    public void bindItem(final BaseViewHolder p1, final IAuthor p2,
            final List p3) {
        // The cast requires a NewsItem; any other IAuthor passed here fails with
        // ClassCastException.
        this.convert(p1, (NewsItem) p2, p3);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewsItem news, List<Object> payloads) {
        if (news != null && news.type == 61) {
            ViewGroup childLayout = null;
            if (holder != null) {
                childLayout = (ViewGroup) holder.findView(R.id.child_layout);
            }
            // With no holder, or no child_layout in the inflated row, there is nothing to fill, so
            // the row is left as it is.
            if (childLayout == null) {
                return;
            }
            final List<NewsItem> highLights = news.getHighlights();
            // A recycled row still holds the children of its previous item, so they must be
            // cleared or the children would accumulate across binds.
            childLayout.removeAllViews();
            int i = 0;
            for (Iterator<NewsItem> iterator = highLights.iterator(); iterator.hasNext(); ++i) {
                final NewsItem item = iterator.next();
                View childView = LayoutInflater.from(this.mContext)
                        .inflate(2131493118, childLayout, false);
                // The placeholder resource depends on subType: one for 1 and another for every
                // other value.
                ImageLoader2.getInstance()
                        .display(item.coverUrl, (ImageView) childView.findViewById(R.id.icon),
                                item.subType == 1 ? 2131231582 : 2131231581);
                TextView titleTextView = childView.findViewById(com.facebook.R.id.title);
                final View videoLayout = childView.findViewById(R.id.videoLayout);
                if (item.isVideo()) {
                    videoLayout.setVisibility(View.VISIBLE);
                } else {
                    videoLayout.setVisibility(View.GONE);
                }
                if (item.subType == 1) {
                    titleTextView.setVisibility(View.GONE);
                } else {
                    titleTextView.setVisibility(View.VISIBLE);
                }
                titleTextView.setText(item.title);
                // i starts at zero, so only the first two highlights add a view count of 1, and
                // they do so on every bind rather than once per item.
                if (i <= 1) {
                    final NewsCacheStore newsCacheStore =
                            getCacheStore();
                    String newsId = item.id;
                    Intrinsics.checkNotNullExpressionValue(newsId, "it.id");
                    newsCacheStore.addViewCount(newsId, 1);
                }
                // The listener captures this highlight item, not the row's news, so each child
                // opens its own item.
                childView.setOnClickListener(v -> onHighlightClick(HighlightNewsAdapter.this, item, v));
                childLayout.addView(childView);
            }
        } else {
            super.convert(holder, news, payloads);
        }
    }

    private static final void onHighlightClick(HighlightNewsAdapter this$0,
            NewsItem it, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NewsRouter.Companion companion = NewsRouter.Companion;
        Context mContext = this$0.mContext;
        Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        companion.start(mContext, it);
    }

    @Override
    public void onItemViewed(final int position) {
        // The base handling runs on every report, but the count below runs only on a position's
        // first report.
        super.onItemViewed(position);
        if (!this.viewedPositions.contains(position)) {
            this.viewedPositions.add(position);
            final NewsItem news = (NewsItem) getItem(position);
            Intrinsics.checkNotNullExpressionValue(news, "news");
            // The category value is itself the count that gets added. For example, an ad adds 0, a
            // pinned item adds 1 and an ordinary item adds 2.
            final int priority = this.getPriorityCategory(news);
            final StringBuilder sb = new StringBuilder();
            sb.append("viewed ->");
            sb.append(position);
            sb.append(": ");
            sb.append(news.title);
            sb.append("=====add");
            sb.append(priority);
            Logger2.log("NewsHomeFragment", sb.toString());
            final NewsCacheStore newsCacheStore = this.getCacheStore();
            final String id = news.id;
            Intrinsics.checkNotNullExpressionValue(id, "news.id");
            newsCacheStore.addViewCount(id, priority);
        }
    }

    // 0 for ads, 1 for pinned or high-priority news, 2 otherwise.
    private int getPriorityCategory(final NewsItem news) {
        if (news.isAdvertising()) {
            return 0;
        }
        if (news.isPinnedType()) {
            return 1;
        }
        return NewsPriorityCheck.INSTANCE.isHighPriority(news) ? 1 : 2;
    }
}
