/*
 * Shows a news feed for one topic id and one ugc id, both read from the fragment arguments when
 * the view is created. The ids feed the request URL that getNewsProvider rebuilds on each call, a
 * first-page request resets its paging cursor, and an upload placeholder can be inserted at the
 * top of the list after a load. Tapping a failed placeholder retries its upload, and destroying
 * the view cancels any upload and clears the view cache.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import galvinex.com.mplus.news.NewsProvider;
import galvinex.com.news.detail.impl.publish.UploadingNewsItem;
import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopicNewsFragment extends NewsListFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Both ids are set in onViewCreated; reading them through their getters before then throws.
     */
    public String topicId;
    public String ugcId;
    /**
     * Views found by _$_findCachedViewById, keyed by id; the map is emptied when the view is
     * destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * When true, the next finished load clears this flag and inserts the upload placeholder.
     */
    private boolean scrollPending;
    /**
     * Upload job that go retries and onDestroyView cancels; both null-check it first.
     */
    private NewsPublisher uploadTask;
    private UploadingNewsItem uploadingItem;

    /**
     * Inserts the placeholder at adapter position 0 and scrolls there; no scroll happens if the
     * RecyclerView has no layout manager yet.
     */
    private final void addUploadingItem() {
        getMAdapter().addData(0, uploadingItem);
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public FeedNewsAdapter<NewsItem> createAdapter() {
        return new NewsFeedAdapter(this, getNewsProvider());
    }

    public final String getTopicId() {
        String topicId = this.topicId;
        if (topicId != null) {
            return topicId;
        }
        // This Kotlin helper always throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("topicId");
        return null;
    }

    public final String getUgcId() {
        String ugcId = this.ugcId;
        if (ugcId != null) {
            return ugcId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ugcId");
        return null;
    }

    public final void setTopicId(String topicId) {
        Intrinsics.checkNotNullParameter(topicId, "<set-?>");
        this.topicId = topicId;
    }

    public final void setUgcId(String ugcId) {
        Intrinsics.checkNotNullParameter(ugcId, "<set-?>");
        this.ugcId = ugcId;
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or else looks it up under the fragment's root view. Only views that
     * are found get cached, so a miss is looked up again on the next call; with no root view the
     * method returns null.
     */
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            if (root == null) {
                view = null;
            } else {
                view = root.findViewById(viewId);
                if (view != null) {
                    map.put(Integer.valueOf(viewId), view);
                }
            }
        }
        return view;
    }

    @Override
    public int from() {
        return AppConfig.AppConfigHolder.getFrom();
    }

    @Override
    public FeedNewsAdapter<NewsItem> getAdapter() {
        // Builds a new adapter on every call instead of reusing one.
        return createAdapter();
    }

    @Override
    public NewsApi getNewsProvider() {
        // The URL is rebuilt on every call from the current ids. For example, topic "42" and ugc
        // "7" give baseUrl + "content/post/topic/42/7".
        return new NewsProvider() {
            @Override
            public String provideUrl() {
                StringBuilder s = new StringBuilder();
                s.append(ApiUrls.baseUrl);
                s.append("content/post/topic/");
                s.append(TopicNewsFragment.this.getTopicId());
                s.append('/');
                s.append(TopicNewsFragment.this.getUgcId());

                return s.toString();
            }
        };
    }

    @Override
    public NewsRequest getNewsRequest(boolean isRefresh) {
        // The cast needs the superclass to build a PostRequest; any other type throws
        // ClassCastException.
        PostRequest request = (PostRequest) super.getNewsRequest(isRefresh);
        if (request.isFirstPage()) {
            // On the first page the cursor is cleared so paging starts over.
            request.setCursor("");
        }
        return request;
    }

    @Override
    public void go(INewsItem iNewsItem) {
        Intrinsics.checkNotNullParameter(iNewsItem, "news");
        // Only a placeholder with negative progress triggers a retry; other items, including
        // uploads still in progress, do nothing here.
        if ((iNewsItem instanceof UploadingNewsItem) && ((UploadingNewsItem) iNewsItem).getProgress() < 0) {
            NewsPublisher newsPublisher = this.uploadTask;
            if (newsPublisher != null) {
                newsPublisher.republish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NewsPublisher newsPublisher = this.uploadTask;
        if (newsPublisher != null) {
            newsPublisher.cancelUpload();
        }
        // Drops views from the destroyed hierarchy so they are not returned after a new view is
        // created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onNewsLoaded(boolean isRefresh, ArrayList<NewsItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        super.onNewsLoaded(isRefresh, arrayList);
        // The placeholder goes in only after the superclass has handled the loaded list.
        if (this.scrollPending) {
            this.scrollPending = false;
            addUploadingItem();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TopicNewsFragment topicNewsFragment = this;
        Bundle arguments = topicNewsFragment.getArguments();
        String ugcId = null;
        String topic;
        if (arguments == null) {
            topic = null;
        } else {
            topic = arguments.getString("topicId");
        }
        // Missing arguments, or a missing "topicId" entry, fail here with NullPointerException;
        // the same holds for "ugcId" below.
        Intrinsics.checkNotNull(topic);
        setTopicId(topic);
        Bundle arguments2 = topicNewsFragment.getArguments();
        if (arguments2 != null) {
            ugcId = arguments2.getString("ugcId");
        }
        Intrinsics.checkNotNull(ugcId);
        setUgcId(ugcId);
        // Both ids are set before super.onViewCreated runs, so anything it triggers can already
        // read them.
        super.onViewCreated(view, bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
