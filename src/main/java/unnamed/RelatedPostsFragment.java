/*
 * Shows the related posts under a news detail page. After showDetail receives detail info with a
 * non-empty related list, showRelatedPosts rebuilds the posts layout, either as square tiles two
 * per row or as one inflated item per post, depending on the static NewsDetailConfig values. The
 * views these methods use are bound in onViewCreated, so showRelatedPosts must not run before it.
 * Clicking a post of a normal news type goes through openItem to NewsRouter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvinex.com.common.view.FontTextView;
import galvinex.com.news.R;
import galvinex.com.news.entity.NewsDetailInfo;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class RelatedPostsFragment extends CommentFragment {
    /**
     * Set to the related section in onViewCreated; showRelatedPosts builds item views only while
     * this is non-null.
     */
    private View containerView;
    private View relatedLayout;

    private FontTextView relatedPostsTitle;

    private LinearLayout relatedPostsLayout;
    /**
     * Emptied by _$_clearFindViewByIdCache, which onDestroyView calls.
     */
    public Map<Integer, View> viewCache15 = new LinkedHashMap<>();

    /**
     * A new horizontal row each call, holding one pair of square tiles.
     */
    private final LinearLayout createRowLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext(), null);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * Inflated with the posts layout as parent only for layout params (attachToRoot false), so the
     * caller adds the view itself.
     */
    private final View createPostView(final NewsItem newsItem) {
        LinearLayout linearLayout = this.relatedPostsLayout;
        // The intrinsic throws when onViewCreated has not bound the layout yet, so the null
        // assignment below is never reached.
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("related_posts_layout");
            linearLayout = null;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_related_post, linearLayout, false);
        ((TextView) inflate.findViewById(R.id.feed_item_content)).setText(newsItem.title);
        View playButton = inflate.findViewById(R.id.feed_item_play_btn);
        int type = newsItem.type;
        // The play button shows only for types 4 and 2; type 3, for example, hides it.
        playButton.setVisibility((type == 4 || type == 2) ? View.VISIBLE : View.GONE);
        inflate.findViewById(R.id.pay_per_view_tag).setVisibility(newsItem.shouldDisplayPrice() ? View.VISIBLE : View.GONE);
        ImageLoader2.getInstance().display(newsItem.getHeadImg(), (ImageView) inflate.findViewById(R.id.feed_item_image), R.drawable.news_item_replace_photo);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clicks on items whose type is not a normal news type do nothing.
                if (NewsItem.NewsType.isNormalNewsType(newsItem.type)) {
                    openItem(newsItem);
                }
            }
        });
        return inflate;
    }

    /**
     * The square tile shows only the image; it has no title, play button or price tag.
     */
    private final View createSquarePostView(final NewsItem newsItem) {
        LinearLayout linearLayout = this.relatedPostsLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("related_posts_layout");
            linearLayout = null;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_related_post_square, linearLayout, false);
        ImageLoader2.getInstance().display(newsItem.getHeadImg(), (ImageView) inflate.findViewById(R.id.feed_item_image), R.drawable.news_item_replace_photo);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (NewsItem.NewsType.isNormalNewsType(newsItem.type)) {
                    openItem(newsItem);
                }
            }
        });
        return inflate;
    }

    /**
     * True for subType 1, 2 or 4, and logs the value on each call. With subType 2,
     * showRelatedPosts hides the section but still builds the tiles.
     */
    private final boolean isSquareLayout() {
        int subType = NewsDetailConfig.subType;
        log("subType " + subType);
        return subType == 1 || subType == 2 || subType == 4;
    }

    /**
     * Passes the source tag "detail_page_related_post" to the router; getContext must be non-null
     * or the check throws.
     */
    public void openItem(final NewsItem newsItem) {
        Intrinsics.checkNotNullParameter(newsItem, "item");
        NewsRouter.Companion router = NewsRouter.companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        router.openNews(context, newsItem, "detail_page_related_post");
    }

    public void setContainerView(View view) {
        this.containerView = view;
    }

    @Override
    protected boolean showDetail(NewsDetailInfo newsDetailInfo, boolean fromServer) {
        List<NewsItem> list;
        if (this.isDestroyed) {
            return false;
        }
        if (newsDetailInfo != null && (list = newsDetailInfo.relatedPosts) != null && (!list.isEmpty())) {
            Intrinsics.checkNotNullExpressionValue(list, "related");
            showRelatedPosts(list);
        }
        return super.showDetail(newsDetailInfo, fromServer);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache15.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * super runs first so the base class can set up the view before the three related-post views
     * are looked up; each lookup throws if its id is missing. The container defaults to the
     * related section.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.news_detail_related_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.news_detail_related_layout)");
        this.relatedLayout = findViewById;
        View findViewById2 = view.findViewById(R.id.related_posts_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.related_posts_title)");
        this.relatedPostsTitle = (FontTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.related_posts_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.related_posts_layout)");
        this.relatedPostsLayout = (LinearLayout) findViewById3;
        View relatedLayout = this.relatedLayout;
        if (relatedLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("news_detail_related_layout");
            relatedLayout = null;
        }
        setContainerView(relatedLayout);
    }

    /**
     * Section visibility and title are set before the container check, so they change even when no
     * items are built. The title is changed only when type is 2; otherwise it keeps its current
     * text.
     */
    public void showRelatedPosts(final List<? extends NewsItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (NewsDetailConfig.subType == 2) {
            View relatedLayout = this.relatedLayout;
            if (relatedLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("news_detail_related_layout");
                relatedLayout = null;
            }
            relatedLayout.setVisibility(View.GONE);
        } else {
            View relatedLayout = this.relatedLayout;
            if (relatedLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("news_detail_related_layout");
                relatedLayout = null;
            }
            relatedLayout.setVisibility(View.VISIBLE);
        }
        if (NewsDetailConfig.type == 2) {
            TextView titleView = this.relatedPostsTitle;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("related_posts_title");
                titleView = null;
            }
            titleView.setText(R.string.up_next);
        }
        // Clearing first lets repeated calls rebuild the list without duplicating items.
        if (getContainerView() != null) {
            LinearLayout linearLayout2 = this.relatedPostsLayout;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("related_posts_layout");
                linearLayout2 = null;
            }
            linearLayout2.removeAllViews();
            int index = 0;
            if (isSquareLayout()) {
                // Square posts are laid out two per row
                ViewGroup viewGroup = null;
                // Even indices start a new row. For 5 posts, rows start at 0, 2 and 4, giving rows
                // [0,1], [2,3] and [4], so an odd count leaves one tile alone in the last row.
                for (final Object o : list) {
                    int nextIndex = index + 1;
                    if (index % 2 == 0) {
                        ViewGroup createRowLayout = createRowLayout();
                        LinearLayout linearLayout = this.relatedPostsLayout;
                        if (linearLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("related_posts_layout");
                            linearLayout = null;
                        }
                        linearLayout.addView(createRowLayout);
                        viewGroup = createRowLayout;
                    }
                    // Always holds, since index 0 creates the first row before any tile is added.
                    Intrinsics.checkNotNull(viewGroup);
                    viewGroup.addView(createSquarePostView((NewsItem) o));
                    index = nextIndex;
                }
                // Returning here keeps the list-style loop below from adding the posts a second
                // time.
                return;
            }
            // Non-square mode adds one item per post straight to the posts layout.
            for (final Object o2 : list) {
                LinearLayout linearLayout3 = this.relatedPostsLayout;
                if (linearLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("related_posts_layout");
                    linearLayout3 = null;
                }
                linearLayout3.addView(createPostView((NewsItem) o2));
            }
        }
    }

    public View getContainerView() {
        return this.containerView;
    }
}
