package galvinex.com.news.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.List;

import galvinex.com.news.R;
import galvinex.com.news.entity.NewsDetailInfo;
import galvinex.com.news.entity.v2.Fees;
import galvinex.com.news.entity.v2.NewsItem;
import unnamed.AppSettings;
import unnamed.CommentFragment;
import unnamed.NewsDetailConfig;

/**
 * The detail page under the media pager: the post from the feed item, then its detail from the
 * server, with the comments and the bottom bar of {@link CommentFragment}. Screens override the
 * hooks below.
 */
public abstract class NewsDetailFragment extends CommentFragment {
    /** The last detail shown; null until one arrives. */
    protected NewsDetailInfo loadedDetail;

    /** Where the detail comes from: the server, unless a screen has its own. */
    @Override
    protected void loadDetail() {
        loadSampleData();
    }

    protected void loadSampleData() {
        super.loadDetail();
    }

    /** The screens' views are bound once onViewCreated is through, so the item is handed on here. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyTheme(AppSettings.getInstance().isNightTheme());
        if (newsItem != null) {
            NewsDetailConfig.type = newsItem.type;
            NewsDetailConfig.subType = newsItem.subType;
            onNewsBound(newsItem);
        }
    }

    protected void onNewsBound(NewsItem item) {
        Toolbar toolbar = requireView().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitleTextColor(getTitleColor());
        }
    }

    @Override
    public boolean showDetail(NewsDetailInfo info, boolean fromServer) {
        super.showDetail(info, fromServer);
        if (info == null) {
            onDetailEmpty();
            return false;
        }
        return onDetailLoaded(info, loadedDetail != null);
    }

    /** statusOnly: a detail is already shown and this one only refreshes it. */
    protected boolean onDetailLoaded(NewsDetailInfo info, boolean statusOnly) {
        if (shouldShowPrice(info)) {
            onFeesChanged(info.fees);
        }
        boolean result = renderContent(info, statusOnly);
        loadedDetail = info;
        onNewsUpdated(info);
        return result;
    }

    /** Returns whether the page hides its sub navigation; the base has none. */
    protected boolean renderContent(NewsDetailInfo info, boolean contentRebuilt) {
        return false;
    }

    protected void onNewsUpdated(NewsItem item) {
        if (newsItem != null) {
            newsItem.updateStatus(item);
        }
    }

    @Override
    protected void onDetailError() {
        onDetailEmpty();
    }

    protected void onDetailEmpty() {
        showNothingView();
    }

    protected void showNothingView() {
        View nothing = requireView().findViewById(R.id.nothingView);
        if (nothing != null) {
            nothing.setVisibility(View.VISIBLE);
        }
    }

    protected void applyTheme(boolean night) {
        requireView().setBackgroundColor(ContextCompat.getColor(requireContext(), night ? R.color.theme_night : R.color.theme_day));
    }

    protected int getTitleColor() {
        return ContextCompat.getColor(requireContext(), R.color.white);
    }

    protected void setupActionBar() {
        Toolbar toolbar = requireView().findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_icon_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showShareDialog() {
        shareNews();
    }

    protected void shareNews() {
        super.showShareDialog();
    }

    /** The related posts of the detail, for the pages that show them. */
    protected void updateNewsList(List<NewsItem> data) {
    }

    /** The paid content is unlocked. */
    @Override
    public void onUnlocked() {
        onContentReady();
    }

    protected void onContentReady() {
        hidePayLayout();
    }

    protected void onFeesChanged(Fees fees) {
        showPayLayout(fees);
    }

    /** The comment bar posts a comment; a screen may post something else from it. */
    @Override
    public void postComment() {
        submitPost();
    }

    protected void submitPost() {
        super.postComment();
    }

    protected String getCommentText() {
        return getCommentInput();
    }

    protected void hideLoading() {
        hidePostProgress();
    }

    protected void onPostSuccess() {
        resetCommentDialog();
    }

    protected void onMenuItemClicked() {
        showCommentDialog();
    }

    @Override
    public void scrollToPosition(int index) {
        scrollToComment(index);
    }

    /** Scrolls the page to the comment at index, or past all comments for -1. */
    public void scrollToComment(int index) {
    }

    protected View getFooterView() {
        return null;
    }

    /** The page lets go of its item. */
    protected void clearItem() {
    }

    @Override
    public void onDestroyView() {
        clearItem();
        super.onDestroyView();
    }
}
