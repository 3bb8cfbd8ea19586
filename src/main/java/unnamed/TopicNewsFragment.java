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

/**
 * Post list for one topic and ugc id. It can also show a publishing post as the first row, and
 * retry that post when the row is tapped.
 */
public final class TopicNewsFragment extends NewsListFragment {
    public static final Companion Companion = new Companion(null);
    public String topicId;
    public String ugcId;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private boolean scrollPending;
    private NewsPublisher uploadTask;
    private UploadingNewsItem uploadingItem;

    /**
     * Inserts the uploading row at adapter position 0. The layout manager call is made only when
     * one is attached.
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

    /**
     * This is set from the arguments in onViewCreated. Reading it before then takes the unset path
     * below.
     */
    public final String getTopicId() {
        String str = this.topicId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topicId");
        return null;
    }

    public final String getUgcId() {
        String str = this.ugcId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ugcId");
        return null;
    }

    public final void setTopicId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.topicId = str;
    }

    public final void setUgcId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ugcId = str;
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Only views that are found get cached. Before the fragment has a view this returns null and
     * caches nothing.
     */
    public View _$_findCachedViewById(int i2) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i2);
                if (view != null) {
                    map.put(Integer.valueOf(i2), view);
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
    public NewsRequest getNewsRequest(boolean z2) {
        // The cast assumes the parent builds a NewsListRequest. The first page clears the last id,
        // so paging restarts from the top.
        PostRequest request = (PostRequest) super.getNewsRequest(z2);
        if (request.isFirstPage()) {
            request.setCursor("");
        }
        return request;
    }

    @Override
    public void go(INewsItem iNewsItem) {
        Intrinsics.checkNotNullParameter(iNewsItem, "news");
        // A republish happens only for an UploadingNewsItem whose b() is negative. All other items
        // are ignored.
        if ((iNewsItem instanceof UploadingNewsItem) && ((UploadingNewsItem) iNewsItem).b() < 0) {
            NewsPublisher newsPublisher = this.uploadTask;
            if (newsPublisher != null) {
                newsPublisher.republish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any upload in flight once the view is gone, then drops the cached views.
        NewsPublisher newsPublisher = this.uploadTask;
        if (newsPublisher != null) {
            newsPublisher.cancelUpload();
        }
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onNewsLoaded(boolean z2, ArrayList<NewsItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        super.onNewsLoaded(z2, arrayList);
        // This is a one-shot. The flag is cleared first, so the uploading row is added once, after
        // the loaded list is in place.
        if (this.scrollPending) {
            this.scrollPending = false;
            addUploadingItem();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TopicNewsFragment topicNewsFragment = this;
        // Both ids must be present in the arguments. They are set before super.onViewCreated, so
        // anything it starts sees them.
        Bundle arguments = topicNewsFragment.getArguments();
        String str = null;
        String topic;
        if (arguments == null) {
            topic = null;
        } else {
            topic = arguments.getString("topicId");
        }
        Intrinsics.checkNotNull(topic);
        setTopicId(topic);
        TopicNewsFragment topicNewsFragment2 = topicNewsFragment;
        Bundle arguments2 = topicNewsFragment2.getArguments();
        if (arguments2 != null) {
            str = arguments2.getString("ugcId");
        }
        Intrinsics.checkNotNull(str);
        setUgcId(str);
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
