/*
 * Shows one topic's posts in a spanned grid, with subclasses supplying the topic slug.
 * onViewCreated reads the topic id from the fragment arguments. The news provider then builds its
 * URL from that id and the slug. Tapping an item opens the post detail screen with the topic and
 * post ids. A PostCreatedEvent resets the request and reloads the list. Looked-up views are cached
 * by id until the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.news.NewsDetailActivity;

import org.greenrobot.eventbus.Subscribe;

import galvinex.com.mplus.news.NewsProvider;
import galvinex.com.mplus.news.community.images.SpannedGridLayoutManager;
import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public abstract class TopicNewsFragment2 extends NewsListFragment {
    /**
     * Maps view ids to views already found, in insertion order; cleared in onDestroyView so views
     * from a destroyed hierarchy are not returned.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<Integer, View>();
    public String topicId;

    public abstract String getTopicSlug();

    // Positions 0 and 7 of every block of 12 take a 2x2 cell, all others 1x1
    private static final SpannedGridLayoutManager.SpanSize spanFor(int position) {
        // For example, positions 0, 7, 12 and 19 take a 2x2 cell, while position 5 takes 1x1.
        if (position % 12 == 0 || position % 12 == 7) {
            return new SpannedGridLayoutManager.SpanSize(2, 2);
        } else {
            int span = 1;
            return new SpannedGridLayoutManager.SpanSize(span, span);
        }

    }

    @Override
    public FeedNewsAdapter<NewsItem> createAdapter() {
        return new NewsAdapter(this, getNewsProvider());
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }


    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    /**
     * Returns the cached view if there is one; otherwise searches the current root view and caches
     * only a non-null hit. It returns null when there is no root view or the id is absent, and
     * misses are never cached, so a later call searches again.
     */
    public View _$_findCachedViewById(int id) {
        View cached = this.cachedViews.get(id);
        View view = cached;
        if (cached == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    View found = view;
                    this.cachedViews.put(id, view);
                    return found;
                }
            }

            view = null;
        }

        return view;
    }

    @Override
    public int from() {
        return AppConfig.AppConfigHolder.INSTANCE.getFrom();
    }

    @Override
    public FeedNewsAdapter<NewsItem> getAdapter() {
        // Builds a new adapter on every call instead of returning a stored one.
        return createAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLinearLayoutManager() {
        // spanFor is passed as the per-position size lookup.
        return new SpannedGridLayoutManager((position) -> {
            return spanFor(position);
        }, 3, 1.0F);
    }

    @Override
    public NewsApi getNewsProvider() {
        return new NewsProvider() {
            @Override
            public String provideUrl() {
                // The URL is built on each call, so it uses the current topic id. For example,
                // topic 5 with slug news gives baseUrl + "content/post/topic/5/news".
                return ApiUrls.baseUrl + "content/post/topic/" + getTopicId() + "/" + getTopicSlug();
            }
        };
    }

    @Override
    public void go(INewsItem news) {
        // The cast requires every item to be a NewsItem; any other INewsItem throws
        // ClassCastException.
        NewsItem newsItem = (NewsItem) news;
        Bundle extras = BaseNewsFragment.createArguments(newsItem);
        extras.putString("topicId", getTopicId());
        extras.putString("postId", newsItem.getNewsId());
        NewsDetailActivity.Companion launcher = NewsDetailActivity.Companion;
        Context context = getContext();
        launcher.start(context, UgcPostDetailFragment.class, extras, 0);
    }

    @Override
    public void goTop() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Subscribe
    public final void onPostCreated(PostCreatedEvent event) {
        // Marks the request as a refresh and clears its cursor, then empties the adapter before
        // reloading. Each change is skipped when there is no request.
        PostRequest request = (PostRequest) this.getRequest();
        if (request != null) {
            request.setRefresh(true);
        }
        PostRequest request2nd = (PostRequest) this.getRequest();
        if (request2nd != null) {
            request2nd.setCursor("");
        }

        this.getMAdapter().clear();
        this.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // Missing arguments or a missing "topicId" key make requireNonNull throw a
        // NullPointerException. The id is set before super.onViewCreated, so work started there
        // can already read it.
        String topicId = arguments != null ? arguments.getString("topicId") : null;
        Objects.requireNonNull(topicId);

        this.setTopicId(topicId);
        super.onViewCreated(view, savedInstanceState);

        // Adds both a divider and a spacing decoration, each with color 0 and the same dimension
        // resource.
        this.getRecyclerView().addItemDecoration((new DividerDecoration.DividerBuilder(this.getContext())).color(0).sizeResId(2131165375).build());
        this.getRecyclerView().addItemDecoration((new DividerDecoration.SpaceBuilder(this.getContext())).color(0).sizeResId(2131165375).build());
    }


}
