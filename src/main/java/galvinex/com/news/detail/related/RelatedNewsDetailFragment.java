/*
 * Fills the related-posts section of a news detail page once detail data arrives. bindDetailInfo
 * passes a non-empty related list to showRelatedPosts before handing the data to the parent class.
 * showRelatedPosts shows or hides the section by the page item's sub type and retitles it for type
 * 2 items. It then clears the posts container and adds either one full row per item or square
 * tiles placed two to a horizontal row. Each entry loads its image, and a tap opens the post
 * through openRelatedPost only when its type is a normal news type. Views are looked up through a
 * per-fragment id cache that is emptied in onDestroyView.
 */
package galvinex.com.news.detail.related;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ImageLoader2;

import galvinex.com.common.view.FontTextView;
import galvinex.com.news.R;
import galvinex.com.news.detail.comments.BaseCommentNewsDetailFragment;
import galvinex.com.news.entity.NewsDetailInfo;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.HashMap;
import java.util.List;

import unnamed.NewsOpener;

public abstract class RelatedNewsDetailFragment extends BaseCommentNewsDetailFragment {

    /**
     * Root of the related section, stored in onViewCreated; showRelatedPosts builds no entries
     * while it is null.
     */
    private View relatedLayout;

    /**
     * One grid row: a plain horizontal LinearLayout that receives up to two square tiles from
     * showRelatedPosts.
     */
    private final LinearLayout createRowLayout() {
        LinearLayout row = new LinearLayout(this.getContext(), null);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    // Sub types 1, 2 and 4 show the related posts as a two-column grid.
    private final boolean isGridSubType() {
        // Reads the page's own item, not a related one, so every related post on a page uses the
        // same layout.
        int subType = newsItem.subType;
        log("subType " + subType);
        return subType == 1 || subType == 2 || subType == 4;
    }


    private final View createItemView(NewsItem item) {
        // The posts container is passed only to supply layout params (attachToRoot is false);
        // showRelatedPosts adds the view itself.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_related_post, (LinearLayout) this._$_findCachedViewById(R.id.related_posts_layout), false);
        View child = view.findViewById(R.id.feed_item_content);
        ((TextView) child).setText((CharSequence) item.title);
        child = view.findViewById(R.id.feed_item_play_btn);
        // Only types 4 and 2 show the play button.
        child.setVisibility(item.type != 4 && item.type != 2 ? View.GONE : View.VISIBLE);
        child = view.findViewById(R.id.pay_per_view_tag);
        // The pay-per-view tag appears only when the item reports that its price should be
        // displayed.
        child.setVisibility(!item.shouldDisplayPrice() ? View.GONE : View.VISIBLE);
        String feedImageUrl = item.getHeadImg();
        // The replacement-photo drawable is passed as the placeholder for the image view.
        ImageLoader2.getInstance().display(feedImageUrl, (ImageView) view.findViewById(R.id.feed_item_image), R.drawable.news_item_replace_photo);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A tap on an item whose type is not a normal news type does nothing.
                if (NewsItem.NewsType.isNormalNewsType(item.type)) {
                    RelatedNewsDetailFragment.this.openRelatedPost(item);
                }

            }
        });
        return view;
    }

    /**
     * Square grid variant: it shows only the image, with no title, play button or price tag, but
     * has the same tap rule.
     */
    private final View createSquareItemView(NewsItem item) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_related_post_square, (LinearLayout) this._$_findCachedViewById(R.id.related_posts_layout), false);
        String feedImageUrl = item.getHeadImg();
        ImageLoader2.getInstance().display(feedImageUrl, (ImageView) view.findViewById(R.id.feed_item_image), R.drawable.news_item_replace_photo);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (NewsItem.NewsType.isNormalNewsType(item.type)) {
                    RelatedNewsDetailFragment.this.openRelatedPost(item);
                }

            }
        });
        return view;
    }

    public View getRelatedLayout() {
        return this.relatedLayout;
    }

    @Override
    protected boolean bindDetailInfo(NewsDetailInfo detailInfo, boolean force) {
        // Once destroyed, returns false without touching views or calling the parent.
        if (this.isDestroyed) {
            return false;
        } else {
            List relatedPosts;
            if (detailInfo != null) {
                relatedPosts = detailInfo.relatedPosts;
                // A null or empty list leaves the section as it was, and the parent binding still
                // runs.
                if (relatedPosts != null && !relatedPosts.isEmpty()) {
                    this.showRelatedPosts(relatedPosts);
                }
            }

            return super.bindDetailInfo(detailInfo, force);
        }
    }

    public void setRelatedLayout(View relatedLayout) {
        this.relatedLayout = relatedLayout;
    }

    /**
     * Opens the item through NewsOpener with the source label "detail_page_related_post".
     */
    public void openRelatedPost(NewsItem item) {
        NewsOpener.Companion helper = NewsOpener.Companion;
        Context context = this.getContext();
        helper.open(context, item, "detail_page_related_post");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent so the view hierarchy exists; the stored root is the null check
        // that showRelatedPosts relies on.
        this.setRelatedLayout(this._$_findCachedViewById(R.id.news_detail_related_layout));
    }

    public void showRelatedPosts(List<? extends NewsItem> list) {
        int subType = newsItem.subType;
        View layout;
        // Sub type 2 hides the section and any other shows it; the container below is still
        // rebuilt in both cases, because the check there is for null, not visibility.
        if (subType == 2) {
            layout = this._$_findCachedViewById(R.id.news_detail_related_layout);
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout = this._$_findCachedViewById(R.id.news_detail_related_layout);
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        }

        // Type 2 page items title the section with the up_next string.
        if (newsItem.type == 2) {
            TextView titleView = (TextView) ((FontTextView) this._$_findCachedViewById(R.id.related_posts_title));
            if (titleView != null) {
                titleView.setText(R.string.up_next);
            }
        }

        if (this.getRelatedLayout() != null) {
            ((LinearLayout) this._$_findCachedViewById(R.id.related_posts_layout)).removeAllViews();
            int index = 0;
            if (this.isGridSubType()) {
                LinearLayout currentRow = null;
                for (NewsItem item : list) {
                    // Start a new row for every second item.
                    if (index % 2 == 0) {
                        currentRow = this.createRowLayout();
                        ((LinearLayout) this._$_findCachedViewById(R.id.related_posts_layout)).addView(currentRow);
                    }

                    // currentRow is set before this line is reached, because index 0 always
                    // creates the first row.
                    currentRow.addView(this.createSquareItemView(item));
                    ++index;
                }
            } else {
                for (NewsItem item : list) {
                    ((LinearLayout) this._$_findCachedViewById(R.id.related_posts_layout)).addView(this.createItemView(item));
                }
            }
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed so that a recreated view is not served stale views
        // from the old hierarchy.
        this._$_clearFindViewByIdCache();
    }

    private HashMap cachedViews;
}
