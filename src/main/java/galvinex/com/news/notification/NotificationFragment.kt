/*
 * Lists the posts of the backend's notification endpoint inside the shared news list screen.
 * loadData asks the news provider once, and on success it clears the adapter before onNewsLoaded,
 * so each load replaces the list instead of appending to it. Nothing is read from local storage
 * and load-more is off, so one page is all there is.
 */
package galvinex.com.news.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import galvinex.com.news.R
import galvinex.com.news.entity.v2.NewsItem
import unnamed.ApiUrls
import unnamed.NewsListFragment
import unnamed.NewsRequest
import unnamed.NotificationCallback

/**
 * The posts the app was notified of, as the backend lists them for this device; one page, newest
 * first.
 */
class NotificationFragment : NewsListFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(R.string.notification)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The flag is ignored, and every request targets the same URL.
     */
    override fun getNewsRequest(isNext: Boolean): NewsRequest {
        return NewsRequest(context, ApiUrls.baseUrl + "content/post/notification")
    }

    override fun loadFromLocal(): ArrayList<NewsItem> = ArrayList()

    override fun enableLoadMore(): Boolean = false

    override fun loadData(reason: String?, isRefresh: Boolean) {
        getNewsProvider().getNotification(getNewsRequest(isRefresh), object : NotificationCallback {
            override fun onSuccess(list: List<NewsItem>) {
                // The reply can arrive after the fragment is destroyed, and then its views are
                // left alone.
                if (isDestroyed) return
                swipeRefreshLyt.isRefreshing = false
                mAdapter.setNewData(ArrayList())
                onNewsLoaded(true, ArrayList(list))
            }

            override fun onError() {
                if (!isDestroyed) swipeRefreshLyt.isRefreshing = false
            }
        })
    }
}
