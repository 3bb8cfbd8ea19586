/*
 * Shows a user-generated post inside the news detail pager, with the brief headed by the author's
 * name in bold and a comments list that can be scrolled to. onViewCreated must bind the view
 * fields first. onNewsBound and scrollToComment read those fields and throw
 * UninitializedPropertyAccessException, naming the missing view, when a field is still null.
 * Scrolling to a comment combines the comments layout's window position, a fixed margin and the
 * heights of the comment rows above the target.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galvinex.com.news.R;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UgcPostDetailFragment extends NewsDetailPagerFragment {
    private View bottomBarStatus;
    private TextView briefView;
    private View commentsLayout;
    private ScrollView scrollView;
    private RecyclerView commentView;

    /**
     * Cache of found views keyed by id, emptied whenever the view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    protected void onNewsBound(NewsItem newsItem) {
        // The superclass call runs first, and the brief is then read from the newsItem field
        // rather than from the argument.
        super.onNewsBound(newsItem);
        View view = briefView;
        TextView textView = null;
        if (view == null) {
            // Reached when onViewCreated has not yet bound briefView. The call throws, so the null
            // assignment after it never takes effect.
            Intrinsics.throwUninitializedPropertyAccessException("news_detail_brief");
            view = null;
        }
        // The brief row shows only when a news item exists and its brief still has text after
        // trimming. A null item, a null brief or a blank brief hides it; for example, "  " trims
        // to empty and the row becomes GONE.
        boolean notEmpty = false;
        if (this.newsItem != null) {
            String brief = this.newsItem.brief;
            if (brief != null) {
                CharSequence trimmed = StringUtils.trim(brief).toString();
                notEmpty = trimmed != null && trimmed.length() != 0;
            }
        }
        view.setVisibility(notEmpty ? View.VISIBLE : View.GONE);

        TextView textView2 = this.briefView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("news_detail_brief");
        } else {
            textView = textView2;
        }
        // Author is set in bold, then a space and the brief, both shown as plain text.
        textView.setText(Html.fromHtml("<b>" + Html.escapeHtml(String.valueOf(this.newsItem != null ? this.newsItem.author : null)) + "</b> " + Html.escapeHtml(String.valueOf(this.newsItem != null ? this.newsItem.brief : null))));
    }

    @Override
    protected void clearItem() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public void scrollToComment(int position) {
        // Does nothing once the fragment is destroyed.
        if (isDestroyed) return;
        int[] location = new int[]{0, 0};
        View view = commentsLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("news_detail_comments_layout");
            view = null;
        }
        // Starts from the comments layout's top edge in window coordinates, where location[1] is
        // its y.
        view.getLocationInWindow(location);
        int scrollY = location[1];
        // A negative position scrolls to that edge alone, with no 30dp margin and no row heights
        // added.
        if (position >= 0) {
            // For position >= 0, adds 30dp plus the heights of rows 0 to position-1 that currently
            // have views; rows without a view add nothing, and position is capped at the item count.
            // Example: rows of 120 and 80 px with position = 2 add 200 px.
            scrollY += (int) DimenUtils.dpToPx(getContext(), 30.0f);
            // The do-while(false) runs its body exactly once and only groups the row summation.
            do {
                RecyclerView recyclerView = this.commentView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentView");
                    recyclerView = null;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                RecyclerView recyclerView2 = this.commentView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentView");
                    recyclerView2 = null;
                }
                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                // The layout manager and adapter are fetched again each time. A missing adapter
                // caps the row count at 0, so only the 30dp margin is added.
                int min = Math.min(position, adapter != null ? adapter.getItemCount() : 0);
                for (int row = 0; row < min; row++) {
                    // findViewByPosition returns null for rows that are not currently laid out,
                    // which is why those rows contribute nothing.
                    View findViewByPosition = layoutManager != null ?
                            layoutManager.findViewByPosition(row) : null;
                    if (findViewByPosition != null) {
                        scrollY += findViewByPosition.getHeight();
                    }
                }
            } while (false);
        }

        ScrollView scrollView = this.scrollView;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            scrollView = null;
        }

        scrollView.smoothScrollTo(0, scrollY);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, because the fragment system adds the
        // returned view itself.
        return layoutInflater.inflate(R.layout.news_detail_ugc_post, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views so that none outlive the destroyed view hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Each lookup is checked for null, so a layout missing any of these ids fails here with
        // the id in the message.
        View findViewById = view.findViewById(R.id.bottom_bar_status);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.bottom_bar_status)");
        bottomBarStatus = findViewById;
        View findViewById2 = view.findViewById(R.id.news_detail_brief);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.news_detail_brief)");
        briefView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.news_detail_comments_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.n\u2026s_detail_comments_layout)");
        commentsLayout = findViewById3;
        View findViewById4 = view.findViewById(R.id.scrollView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.scrollView)");
        scrollView = (ScrollView) findViewById4;
        View findViewById5 = view.findViewById(R.id.commentView);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.commentView)");
        commentView = (RecyclerView) findViewById5;
        View statusBar = bottomBarStatus;
        if (statusBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottom_bar_status");
            statusBar = null;
        }
        // The status bar is always hidden on this page.
        statusBar.setVisibility(View.GONE);
        setupActionBar();
    }
}
