/*
 * Shows a news feed of posts by one author passed in the fragment arguments. The author is read
 * when the view is created, the feed request URL is built from that author's userId plus an
 * overridable path suffix, every loaded item gets disableFollow set, and a PostCreatedEvent
 * triggers a refresh.
 */
package unnamed

import android.os.Bundle
import android.view.View

import galvinex.com.mplus.news.NewsProvider
import galvinex.com.news.detail.comments.AbstractUser
import galvinex.com.news.entity.INewsItem
import galvinex.com.news.entity.v2.NewsItem

import org.greenrobot.eventbus.Subscribe

open class AuthorFeedFragment : NewsListFragment() {

    var author: AbstractUser? = null
        private set

    override fun getAdapter(): FeedItemAdapter {
        return AuthorNewsAdapter(this, getNewsProvider())
    }

    override fun getNewsProvider(): NewsApi {
        return object : NewsProvider() {
            override fun provideUrl(): String {
                // With the default empty suffix the URL ends in a slash after the userId.
                return ApiUrls.baseUrl + "content/post/author/" + author?.userId + '/' + authorPathSuffix
            }
        }
    }

    open val authorPathSuffix: String = ""

    override fun go(news: INewsItem) {
        (mAdapter as FeedItemAdapter).onItemClick(mAdapter.data.indexOf(news), recyclerView, news)
    }

    override fun onDataLoaded(loadMore: Boolean, news: MutableList<NewsItem>?) {
        super.onDataLoaded(loadMore, news)
        if (news != null) {
            for (n in news) {
                n.disableFollow = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun onPostCreated(event: PostCreatedEvent) {
        swipeRefreshLyt.isRefreshing = true
        onRefreshRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super so the author is already set during the base class's setup. A missing
        // "author" argument makes the cast throw.
        author = arguments?.getSerializable("author") as AbstractUser
        super.onViewCreated(view, savedInstanceState)
    }
}
