/*
 * Lists one author's posts inside an AuthorDetailFragment, taking the author and an optional
 * preloaded list from the arguments. The URL is built from the author's userId, author and
 * contributor callbacks are passed on to the parent, and loaded items get following disabled.
 */
package unnamed

import android.os.Bundle
import unnamed.AppConfig.AppConfigHolder
import android.view.View
import galvinex.com.mplus.news.NewsProvider
import galvinex.com.news.detail.comments.AbstractUser
import galvinex.com.news.entity.v2.NewsItem

class AuthorPostFragment : NewsListFragment(), FeedNewsAdapter.Callback {
    override fun from(): Int {
        return AppConfigHolder.authorFrom()
    }

    var author: AbstractUser? = null
        private set

    override fun getNewsProvider(): NewsApi = object : NewsProvider() {
        override fun provideUrl(): String {
            return ApiUrls.baseUrl + "content/post/author/" + author?.userId
        }
    }

    override fun loadFromLocal(): ArrayList<NewsItem> {
        // A "list" argument wins; without it the base class's local load is used.
        return arguments?.getSerializable("list") as ArrayList<NewsItem>? ?: super.loadFromLocal()
    }

    override fun onAuthorInfoLoaded(info: AbstractUser) {
        super.onAuthorInfoLoaded(info)
        (parentFragment as? AuthorDetailFragment)?.onAuthorInfoLoaded(info)
    }

    override fun onContributeUsersLoaded(list: MutableList<AbstractUser?>) {
        super.onContributeUsersLoaded(list)
        (parentFragment as? AuthorDetailFragment)?.onContributeUsersLoaded(list)
    }

    override fun onDataLoaded(refresh: Boolean, datas: MutableList<NewsItem>?) {
        super.onDataLoaded(refresh, datas)
        // Flags are set after the base class has handled the items.
        datas?.forEach { it?.disableFollow = true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Assigned before super.onViewCreated so the author is set before the base class's view
        // setup runs.
        author = arguments?.getSerializable("author") as AbstractUser

        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
