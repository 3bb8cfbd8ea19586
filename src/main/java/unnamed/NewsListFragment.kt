/*
 * Runs a news feed list on top of BaseNewsListFragment. It lazily creates one NewsProvider and one
 * reused PostRequest, reads cached items through NewsCacheStore, and prepends newly fetched items.
 * Items held in caches are placed in front of each loaded page. An EventBus subscriber updates
 * poll items in place when a PollChangedEvent arrives from another source. onViewCreated fills
 * from, onCreateTime, statusRestored, configs and mGeneralStorage before calling
 * super.onViewCreated.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvinex.solat.storage.GeneralStorage
import common.ie.SolatConfigs
import galvinex.com.mplus.news.NewsProvider
import galvinex.com.news.entity.INewsItem
import galvinex.com.news.entity.v2.NewsItem
import org.greenrobot.eventbus.Subscribe

open class NewsListFragment : BaseNewsListFragment<NewsItem>() {

    /**
     * Stays null until getNewsProvider first runs and is kept after that.
     */
    var provider: NewsApi? = null
    /**
     * Created once and reused; later calls only change its next and empty flags.
     */
    var request: NewsRequest? = null
    var from: String? = null
    var onCreateTime = 0L
    /** Whether this list came back from saved state rather than being opened fresh. */
    var statusRestored = false

    /**
     * onDataLoaded puts these items in front of the next loaded page and then empties the list.
     */
    val caches: ArrayList<NewsItem> = ArrayList()
    lateinit var mGeneralStorage: GeneralStorage
    lateinit var configs: SolatConfigs

    /**
     * For example, with isNext=true and an empty adapter, readNews is true, so the request is
     * marked data-empty and next is forced back to false. The call becomes a first-page load.
     */
    override fun getNewsRequest(isNext: Boolean): NewsRequest {
        if (request == null) {
            request = PostRequest(context, getNewsProvider().provideUrl())
        } else {
            (request as PostRequest).setNext(isNext)
        }

        // True when the adapter data is null or empty.
        val readNews = !(mAdapter.data?.isNotEmpty() ?: false)
        (request as PostRequest).setDataEmpty(readNews)
        if (readNews) {
            (request as PostRequest).setNext(false)
        }

        return request!!
    }

    open fun createAdapter(): FeedNewsAdapter<NewsItem> {
        return BaseNewsAdapter(this, getNewsProvider())
    }

    override fun getAdapter(): FeedNewsAdapter<NewsItem> {
        return createAdapter()
    }

    override fun getNewsProvider(): NewsApi {
        if (provider == null) {
            provider = NewsProvider()
        }
        return provider!!
    }

    /**
     * Throws if the fragment has no context. newsQuery is always null here, so loadNewsList
     * receives null.
     */
    override fun loadFromLocal(): ArrayList<NewsItem> {
        val cacheStore = NewsCacheStore(context!!)
        return cacheStore.loadNewsList(newsQuery)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (mAdapter as FeedNewsAdapter<*>).onAttachRecycler()
    }

    override val newsQuery: NewsPageQuery?
        get() = null

    override fun from(): Int = AppConfig.newsSource()

    fun scrollTo(index: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    /**
     * Inside a BaseHomeFragment, navigation is deferred until the parent's onReady callback runs;
     * otherwise it happens at once.
     */
    override fun go(news: INewsItem) {
        if (parentFragment != null && parentFragment is BaseHomeFragment) {
            val fragmen = parentFragment as BaseHomeFragment
            fragmen.onReady {
                super.go(news)
            }
        } else {
            super.go(news)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = this.arguments
        from = arguments?.getString("from")

        onCreateTime = System.currentTimeMillis()
        // A non-null bundle means the view is being rebuilt from saved state.
        statusRestored = savedInstanceState != null

        context!!.also {
            configs = SolatConfigs(it)

            mGeneralStorage = GeneralStorage(it)
        }

        // The fields above are set before super.onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Null data changes nothing and does not scroll. Otherwise new items replace an empty list or
     * are inserted at the top, and the list scrolls to position 0.
     */
    override fun onLatestDataLoaded(data: List<NewsItem>?) {
        if (data != null) {
            if (mAdapter.data.isEmpty()) {
                mAdapter.setNewData(data.toMutableList())
            } else {
                mAdapter.addData(0, data.toMutableList())
            }
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Puts the cached items in front of the loaded ones.
     */
    override fun onDataLoaded(isNext: Boolean, data: MutableList<NewsItem>?) {
        // Cached items keep their order ahead of the page, for example caches [A, B] and data [C]
        // give [A, B, C]. If data is null, the caches are still cleared.
        data?.also { items ->
            items.addAll(0, caches)
        }
        caches.clear()
        super.onDataLoaded(isNext, data)
    }

    @Subscribe
    open fun onPollChangeEvent(event: PollChangedEvent) {
        // First looks for the poll as a top-level item, then for the first item whose relatedPolls
        // contains it.
        var index = mAdapter.data.indexOf(event.poll)
        if (index < 0) {
            for (item in mAdapter.data) {
                if (item.relatedPolls.contains(event.poll)) {
                    index = mAdapter.data.indexOf(item)
                    break
                }
            }
        }

        Logger2.d("PollsViewHelper", "event: ${from()}  from: ${event.from}  index:$index")
        // Events whose from equals this list's from() are ignored. The Int from() is compared
        // here, not the String from field.
        if (index >= 0 && event.from != from()) {
            val item = mAdapter.data[index]
            // first cannot fail here because the search above found the poll either as the item or
            // in its relatedPolls.
            val poll = if (item == event.poll) item else item.relatedPolls.first { it == event.poll }
            poll.updateStatus(event.poll)

            // The poll payload lets the adapter rebind only the poll part of the row.
            mAdapter.notifyItemChanged(index, FeedNewsAdapter.getPollPayload())
        }
    }
}
