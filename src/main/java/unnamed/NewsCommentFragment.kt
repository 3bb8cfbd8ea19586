/*
 * Comment screen for a news item that shows comments without fetching a detail. fetchNewsDetail
 * builds the detail from the news item alone and shows it at once. The error, unlock and scroll
 * hooks do nothing. The screen is opened through start, which passes the news item to the router.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import galvinex.com.news.R
import galvinex.com.news.entity.NewsDetailInfo
import galvinex.com.news.entity.v2.NewsItem

class NewsCommentFragment : CommentFragment() {
    override fun fetchNewsDetail() {
        newsDetail = NewsDetailInfo(newsItem)
        showDetail(newsDetail, true)
    }

    override fun onDetailError() {

    }

    override fun onUnlocked() {

    }

    override fun scrollToPosition(position: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.news_detail_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.comment)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The status bar is hidden, leaving only the comment input at the bottom.
        view.findViewById<View>(R.id.bottom_bar_status).visibility = View.GONE
    }

    companion object {
        fun start(context: Context, news: NewsItem) {
            NewsRouter.companion.startTarget(context, NewsCommentFragment::class.java, news, 0)
        }
    }
}
