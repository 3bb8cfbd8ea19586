/*
 * Fragment that shows the home tab's news list, with loading, paging and display handled by the
 * base class through the provider, request and adapter it returns. Freshly loaded items are put at
 * the top of the list, and any items held in caches are merged ahead of each loaded page. It also
 * listens for poll changes on the event bus and refreshes the list row that holds the changed
 * poll.
 */
package galvinex.com.mplus.news.home

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.galvinex.solat.storage.GeneralStorage
import common.ie.SolatConfigs
import galvinex.com.mplus.news.NewsListAdapter
import galvinex.com.mplus.news.NewsListRequest
import galvinex.com.mplus.news.NewsProvider
import galvinex.com.mplus.tabs.home.BaseHomeFragment
import galvinex.com.news.detail.impl.polls.PollChangeEvent
import galvinex.com.news.entity.INewsItem
import galvinex.com.news.entity.v2.NewsItem
import galvinex.com.news.list.AbsNewsAdapter
import galvinex.com.news.list.BaseNewsFragment
import galvinex.com.news.provider.NewsActionService
import galvinex.com.news.provider.NewsBaseRequest
import org.greenrobot.eventbus.Subscribe
import unnamed.FavouriteManager
import unnamed.Logger
import unnamed.NewsFrom
import unnamed.NewsQuery

open class BaseNewsHomeFragment : BaseNewsFragment<NewsItem>() {
    lateinit var mGeneralStorage: GeneralStorage
    lateinit var configs: SolatConfigs
    var from: String? = null
    val caches = ArrayList<NewsItem>()

    var onCreateTime: Long = 0

    override fun from(): Int {
        return NewsFrom.FROM_HOME_RECENT
    }

    /**
     * On an empty adapter the new data replaces the list; otherwise it is inserted at index 0, so
     * newer items sit above the ones already shown.
     */
    override fun onLatestDataLoaded(data: List<NewsItem>?) {
        if (data != null) {
            if (mAdapter.data.isEmpty()) {
                mAdapter.setNewData(data.toMutableList())
            } else {
                mAdapter.addData(0, data.toMutableList())
            }

            recyclerView.j(0)
        }
    }

    /**
     * These lateinit fields are assigned before the super call, so any code that call reaches
     * finds them set instead of throwing.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        from = arguments?.getString("from")
        onCreateTime = System.currentTimeMillis()
        configs = SolatConfigs(context)
        mGeneralStorage = GeneralStorage(context)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getNewsQuery(): NewsQuery? {
        return null
    }


    /**
     * getNewsQuery returns null here, so this load is called with a null query.
     */
    override fun loadFromLocal(): ArrayList<NewsItem>? {
        return FavouriteManager(context).load(getNewsQuery())
    }

    var provider: NewsActionService? = null
    /**
     * Builds one NewsProvider on first use and returns that same instance afterwards.
     */
    override fun getNewsProvider(): NewsActionService {
        if (provider == null)
            provider = NewsProvider()

        return provider!!
    }

    var request: NewsBaseRequest? = null
    /**
     * The request object is created once and reused, with its flags reset on every call. When the
     * adapter is empty it asks by time and firstTime is forced to false whatever is passed. For
     * example, an empty list with firstTime=true sends requestByTime=true and firstTime=false.
     */
    override fun getNewsRequest(firstTime: Boolean): NewsBaseRequest {
        if (request == null) {
            request = NewsListRequest(context, newsProvider.provideUrl())
        } else {
            (request as NewsListRequest).setFirstTime(firstTime)
        }

        val requestByTime = mAdapter.data == null || mAdapter.data.isEmpty()
        (request as NewsListRequest).setRequestByTime(requestByTime)
        if (requestByTime) {
            (request as NewsListRequest).setFirstTime(false)
        }
        return request!!
    }


    /**
     * Cached items go in front of the loaded page and the cache is emptied. If data is null, the
     * cached items are dropped.
     */
    override fun onDataLoaded(firstTime: Boolean, data: MutableList<NewsItem>?) {
        if (data != null) {
            data.addAll(0, caches)
        }
        caches.clear()
        super.onDataLoaded(firstTime, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (mAdapter as AbsNewsAdapter<NewsItem>).release()
    }

    override fun getAdapter(): AbsNewsAdapter<NewsItem> {
        return NewsListAdapter(this, newsProvider)
    }

    fun scrollTo(newsPosition: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).f(newsPosition, 0)
    }


    /**
     * When the parent is a BaseHomeFragment, opening the item goes through that parent's runAction
     * instead of happening right away.
     */
    override fun go(news: INewsItem) {
        val fg = parentFragment
        if (fg is BaseHomeFragment) {
            fg.runAction(Runnable { super@BaseNewsHomeFragment.go(news) })
        } else {
            super.go(news)
        }
    }

    /**
     * The poll is matched either as a list item or inside an item's relatedPolls, and position is
     * that item's index. Events whose from equals this fragment's from() are ignored. For example,
     * a poll found in relatedPolls of item 3 updates that related poll and redraws row 3 with the
     * poll payload only.
     */
    @Subscribe
    fun onPollChangeEvent(event: PollChangeEvent) {
        var position = mAdapter.data.indexOf(event.poll)
        if (position < 0) { // find from relatedPolls
            for (item in mAdapter.data) {
                if (item.relatedPolls.contains(event.poll)) {
                    position = mAdapter.data.indexOf(item)
                    break
                }
            }
        }
        Logger.d("PollsViewHelper", "event: " + from() + "  from: " + event.from + "  index:" + position)
        if (position >= 0 && event.from != from()) {
            val item = mAdapter.data[position]
            if (item == event.poll) item.updateStatus(event.poll)
            else item.relatedPolls.first { it == event.poll }.updateStatus(event.poll)
            mAdapter.notifyItemChanged(position, AbsNewsAdapter.PAYLOAD_POLL)
        }
    }


}
