/*
 * Shows a news detail screen with a poll block. The layout has a toolbar and a placeholder
 * LinearLayout into which PollsViewHelper renders the poll. The poll can come from the bound
 * NewsItem in onNewsBound or from the loaded NewsDetailInfo in renderContent. pollShown makes
 * renderContent skip its render once a poll is shown. Both paths read pollViewPlaceHolder, so
 * onViewCreated must run before either of them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import galvinex.com.news.R
import galvinex.com.news.detail.impl.NewsDetailFragment
import galvinex.com.news.entity.NewsDetailInfo
import galvinex.com.news.entity.v2.NewsItem

class NewsDetailPollFragment : NewsDetailFragment() {
    private lateinit var toolbar: Toolbar
    private lateinit var pollViewPlaceHolder: LinearLayout

    private var pollShown = false

    /**
     * Reads the base class's newsItem rather than the parameter, and renders whenever polls is
     * present, without checking pollShown.
     */
    override fun onNewsBound(newsItem: NewsItem?) {
        super.onNewsBound(newsItem)
        if (this.newsItem.polls != null) {
            pollShown = true
            PollsViewHelper(
                pollViewPlaceHolder,
                this.newsItem,
                "detail_page",
                AppConfig.AppConfigHolder.getPollStyle()
            ).render()
        }
    }

    override fun renderContent(newsDetailInfo: NewsDetailInfo?, isLoadDelete: Boolean): Boolean {
        if (!pollShown && newsDetailInfo != null && newsDetailInfo.polls != null) {
            pollShown = true
            PollsViewHelper(
                pollViewPlaceHolder,
                newsDetailInfo,
                "detail_page",
                AppConfig.AppConfigHolder.getPollStyle()
            ).render()
        }
        return super.renderContent(newsDetailInfo, isLoadDelete)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.news_detail_poll, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        pollViewPlaceHolder = view.findViewById(R.id.poll_view_place_holder)
        // Throws ClassCastException if the host activity is not an AppCompatActivity; otherwise
        // the toolbar becomes its action bar, with the title hidden and a back arrow as the up
        // indicator.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_icon_back)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
