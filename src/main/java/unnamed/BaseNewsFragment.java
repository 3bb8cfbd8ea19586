/*
 * Base for news screens that works out which item to show from the fragment arguments, records it
 * as read and fetches its full detail for subclasses to render. The two static factories build the
 * arguments. onViewCreated creates the read-history store and the premium prefs, then resolves the
 * item, so subclasses get bindNewsItem first and showDetail once the detail provider answers. The
 * first detail received is kept in newsDetail, which also decides whether a progress dialog
 * appears. While attached, the fragment is registered on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.NewsDetailInfo;
import galvinex.com.news.entity.v2.NewsItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseNewsFragment extends BaseFragment {
    /**
     * Created in onViewCreated; hasAccess and shouldShowPrice dereference it, so they must not run
     * before then.
     */
    private PremiumPrefs accessChecker;
    /**
     * Created in onViewCreated; used both to resolve an item from an id and to mark items read.
     */
    protected NewsCacheStore readHistory;
    protected NewsItem newsItem;
    /**
     * Holds the first detail the provider delivers; while it is null, each fetch shows a progress
     * dialog.
     */
    protected NewsDetailInfo newsDetail;
    /**
     * Stays empty until an item is resolved from the arguments.
     */
    protected String newsId = "";
    /**
     * True from construction and cleared in onDestroyView.
     */
    protected boolean isActive = true;

    /**
     * The whole item is serialized, so loading uses it directly with no read-history lookup.
     */
    public static Bundle createArguments(NewsItem newsItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("news_item", newsItem);
        return bundle;
    }

    /**
     * Only the id travels, so the item must be found in the read history; an id not stored there
     * leaves the screen unbound.
     */
    public static Bundle createArgumentsForId(String newsId) {
        Bundle bundle = new Bundle();
        bundle.putString("news_id", newsId);
        bundle.putInt("theme", 35);
        return bundle;
    }

    private boolean isOnline() {
        return true;
    }

    /**
     * A serialized item wins over an id. If neither yields an item, this returns without
     * recording, binding or loading, leaving newsItem null and newsId empty. bindNewsItem runs
     * before loadDetail, so subclasses have the item bound before any detail arrives.
     */
    private void loadNewsFromArguments(Bundle arguments) {
        newsItem = (NewsItem) arguments.getSerializable("news_item");
        if (newsItem == null) {
            String requestedId = arguments.getString("news_id", "");
            // The lookup result is assigned inside the condition, so a found item flows on to the
            // code below.
            if (requestedId.isEmpty() || (newsItem = readHistory.findNewsById(requestedId)) == null) {
                return;
            }
        }
        recordRead(newsItem);
        newsId = newsItem.getNewsId();
        new StringBuilder().append("loadData: ").append(newsId);
        bindNewsItem(newsItem);
        loadDetail();
    }

    public int from() {
        return AppConfig.newsSource();
    }

    /**
     * Returns null until an item has been resolved.
     */
    public AbstractUser getAuthor2() {
        NewsItem newsItem = this.newsItem;
        if (newsItem == null) {
            return null;
        }
        return newsItem.getAuthor();
    }

    protected boolean hasAccess() {
        return accessChecker.isAdDisabled();
    }

    /**
     * When isOnline reports false, items of type 4 still go to the provider, while other items
     * render a detail built from the list item and marked as not from the server.
     */
    protected void loadDetail() {
        if (!isOnline()) {
            if (newsItem.getItemType() == 4) {
                fetchNewsDetail();
            } else {
                showDetail(new NewsDetailInfo(newsItem), false);
            }
        } else {
            fetchNewsDetail();
        }
    }

    /**
     * The dialog appears only for the first load; later fetches refresh silently over the detail
     * already shown.
     */
    protected void fetchNewsDetail() {
        if (!isOnline()) {
            return;
        }
        if (newsDetail == null) {
            showProgressDialog();
        }
        NewsProviderHolder.Companion.createProvider().getNewsDetail(newsItem, new NewsDetailCallback() {

            @Override
            public void onSuccess(NewsDetailInfo detail) {
                // Results arriving after the fragment is destroyed are dropped before any view or
                // dialog is touched.
                if (isDestroyed) {
                    return;
                }
                dismissProgressDialog();
                showDetail(detail, true);
                // Each success is shown, but only the first detail is stored; later ones do not
                // replace it.
                if (newsDetail == null) {
                    newsDetail = detail;
                }
            }

            @Override
            public void onError() {
                // Unlike onSuccess, this does not check isDestroyed before notifying the subclass
                // and dismissing the dialog.
                onDetailError();
                dismissProgressDialog();
            }
        });
    }

    protected abstract void bindNewsItem(NewsItem newsItem);

    protected abstract void onDetailError();

    /**
     * This class ignores the returned value.
     */
    protected abstract boolean showDetail(NewsDetailInfo newsDetailInfo, boolean fromServer);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDetach, so LoginEvent reaches onUserLogin only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both stores must exist before loading, because the id lookup and recordRead use
        // readHistory; loading happens before super.onViewCreated.
        readHistory = new NewsCacheStore(getContext());
        accessChecker = new PremiumPrefs(getContext());
        loadNewsFromArguments(getArguments());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isActive = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /** A user has signed in: what waited for it runs. */
    @Subscribe
    public void onUserLogin(LoginEvent event) {
        runPendingLoginAction();
    }

    protected void recordRead(NewsItem newsItem) {
        // The id is concatenated into a string for the event. Videos are logged but not stored in
        // the read history, which gets the current time in milliseconds.
        Analytics.logEvent(getContext(), "NewsRead", "" + newsItem.getNewsId());
        if (!newsItem.isVideo()) {
            readHistory.markRead(newsItem, System.currentTimeMillis());
        }
    }

    /**
     * An item that asks for a price shows it unless the user has ad-free access; with access this
     * returns false.
     */
    protected boolean shouldShowPrice(NewsItem newsItem) {
        return newsItem.shouldDisplayPrice() && !hasAccess();
    }
}
