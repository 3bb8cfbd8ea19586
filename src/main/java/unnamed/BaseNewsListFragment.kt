/*
 * Shows a news feed in a list fragment and keeps its rows in step with changes made elsewhere in
 * the app. loadData blocks overlapping fetches with isLoading and asks the subclass for a provider
 * and a request. The provider's callback clears the flag, stops the refresh and load-more
 * indicators and hands the items to onNewsLoaded. Event-bus handlers are registered in
 * onViewCreated and unregistered in onDestroyView. They find matching rows by news id or author
 * id, including posts nested in the related polls of type-108 items, and rebind those rows with a
 * partial-update payload.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.SimpleClickListener
import galvinex.com.common.fragment.NewsListFragment
import galvinex.com.news.R
import galvinex.com.news.author.AuthorData
import galvinex.com.news.detail.comments.AbstractUser
import galvinex.com.news.entity.INewsItem
import galvinex.com.news.entity.v2.NewsItem
import galvinex.com.news.list.AdNewsItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Collections
import java.util.Random
import kotlin.math.abs

/**
 * Subclasses supply the provider, the request for each load and the page query. storage and source
 * are only set in onViewCreated, so reading them before then throws.
 */
abstract class BaseNewsListFragment<T : INewsItem?> : NewsListFragment<T, String?>(), RangeStart {
    lateinit var storage: NewsCacheStore
    val authorsRequest: AuthorsRequest = AuthorsRequest()
    /**
     * True from the start of loadData until the provider callback runs or no provider is found;
     * while true, further loadData calls are dropped.
     */
    var isLoading: Boolean = false
    var suggestedRequested: Boolean = false
    /**
     * Language code from the app settings, set in onViewCreated.
     */
    lateinit var source: String

    /**
     * Moves one item with a head image to the front, so the list opens with a picture. A random
     * pick is tried first, and the first image item is the fallback. Example: with five items and
     * images only at 2 and 4, if the random tries miss, index 2 is swapped with 0 and the old
     * first item ends at position 2.
     */
    private fun arrangeNews(list: MutableList<NewsItem?>?): MutableList<NewsItem?>? {
        log("arrange: " + list!!.size)
        // Returning on an empty list also keeps the modulo in getRandomImageNews from dividing by
        // zero.
        if (list.isEmpty()) return list
        var index: Int = getRandomImageNews(list) //and found img item
        if (index < 0) {
            index = getFirstImageNews(list)
            log("found image on first: ")
        } else {
            log("found image on random: " + list.get(index)!!.title)
        }
        // The upper bound matters: getFirstImageNews returns list.size when no item has an image,
        // and then nothing is swapped.
        if (index >= 0 && index < list.size) {
            //always move img item to be first
            Collections.swap(list, index, 0)
        }

        return list
    }

    /**
     * Reports the chosen share target to the provider under the home_list source; nothing is sent
     * without a provider.
     */
    private fun doShare(webItem: INewsItem, shareType: String) {
        val newsProvider = getNewsProvider()
        if (newsProvider != null) {
            newsProvider.share(webItem.getNewsId(), "home_list", shareType)
        }
    }

    abstract fun getNewsProvider(): NewsApi?

    // counts the leading items that have no head image
    private fun getFirstImageNews(list: MutableList<NewsItem?>?): Int {
        // That count equals the index of the first image item, e.g. 3 when images start at
        // position 3, or list.size when no item has one; a null item throws.
        val noImages = ArrayList<NewsItem?>()
        for (n in list!!) {
            if (!StringUtils.isEmpty(n!!.getHeadImg())) return noImages.size
            noImages.add(n)
        }
        return noImages.size
    }

    /**
     * Tries up to ten random positions and returns the first one whose item has a head image, or
     * -1 if all ten miss. A position may be tried twice, so a list with images can still give -1.
     */
    private fun getRandomImageNews(list: MutableList<NewsItem?>?): Int {
        var i = 0
        while (i++ < 10) {
            val r = abs(Random().nextInt()) % list!!.size
            if (!StringUtils.isEmpty(list.get(r)!!.getHeadImg())) return r
        }
        return -1
    }

    /**
     * Get request to load.
     */
    abstract fun getNewsRequest(isRefresh: Boolean): NewsRequest?

    public override fun getNothingView(): View? {
        // Tints the empty-state view with the same night or day color that applyTheme uses for the
        // root view.
        val nothingView = super.getNothingView()
        nothingView?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (AppSettings.getInstance().isNightTheme()) R.color.theme_night_descend else R.color.theme_day_descend
            )
        )
        return nothingView
    }

    /**
     * Opens the post and tags the navigation with the home_list source; it is open so subclasses
     * can route taps elsewhere.
     */
    open fun go(news: INewsItem) {
        NewsRouter.companion.startFrom(requireContext(), news, "home_list")
    }

    open fun goTop() {
        log("goTop")
        recyclerView.smoothScrollToPosition(0)
    }

    abstract val newsQuery: NewsPageQuery?

    private fun initView() {
        // One listener on the RecyclerView handles row taps and taps on child views inside a row;
        // long presses do nothing.
        recyclerView.addOnItemTouchListener(object : SimpleClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = getMAdapter().getItem(position)

                // Only the share group reacts. The row's view is looked up so share can capture
                // its image, and it is null if the row is not laid out.
                if (view?.id == R.id.feed_share_group) {
                    share(item!!, recyclerView.layoutManager?.findViewByPosition(position))
                }
            }

            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = getMAdapter().data.get(position)
                // Null rows, ads and types that isNormalNewsType rejects don't open a post.
                if (item == null || item is AdNewsItem || !NewsItem.NewsType.isNormalNewsType(item.type)) {
                    return
                }
                go(item)
            }

            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })
    }

    /**
     * Load data.
     */
    override fun loadData(reason: String?, isRefresh: Boolean) {
        log(
            "loadData: " + reason + ", " + isRefresh + ", " + isLoading
        )
        // Stops overlapping requests. The flag is cleared in the onSuccess and onError callbacks,
        // only while the fragment is not destroyed, or at once when there is no provider.
        if (isLoading) return
        isLoading = true

        getNewsProvider()
        val newsRequest = getNewsRequest(isRefresh)

        from()
        UserManager.getInstance()
        // loadData always passes null author data, so no suggestion row is inserted on this path.
        loadNews(newsRequest, isRefresh, null)
        // Clears the requested flag on the shared authorsRequest after each new load starts.
        authorsRequest.setRequested(false)
    }

    private fun loadNews(request: NewsRequest?, isRefresh: Boolean, authorData: AuthorData?) {
        val newsProvider = getNewsProvider()
        if (newsProvider != null) {
            newsProvider.getNews(request, object : OnListener<NewsItem?>() {
                public override fun onSuccess(
                    list: MutableList<NewsItem?>?,
                    props: String,
                    user: AbstractUser?,
                    users: MutableList<AbstractUser?>?
                ) {
                    if (!isDestroyed) {
                        isLoading = false
                        // Both the load-more footer and the swipe spinner are stopped, whichever
                        // one started the load.
                        getMAdapter().loadMoreComplete()
                        this@BaseNewsListFragment.swipeRefreshLyt.setRefreshing(false)

                        // add sugg.
                        if (authorData != null && list != null && list.size > 1) {
                            //only when has news.
                            list.add(1, NewsItem(authorData))
                        }

                        // A null or empty result counts as a failure for analytics and is logged
                        // with the provider's props, but it is still passed on as an empty list.
                        if (list == null || list.isEmpty()) {
                            Analytics.logEvent(
                                context,
                                "GetPostFailed", props
                            )
                        }

                        // The list is handed over by cast rather than copied; a null list becomes
                        // a new empty one.
                        onNewsLoaded(isRefresh, if (list == null) ArrayList() else list as ArrayList<T>)

                        // Author and contributor data reach the open hooks after the items, so
                        // subclasses see the list already updated.
                        if (user != null) onAuthorInfoLoaded(user)
                        if (users != null) {
                            onContributeUsersLoaded(users)
                        }
                    }
                }

                public override fun onError() {
                    if (!isDestroyed) {
                        isLoading = false
                        Analytics.logEvent(
                            context,
                            "GetPostFailed", "timeout"
                        )
                        // Only a load-more request marks the footer as failed; a refresh just
                        // stops the spinner and shows the error toast.
                        if (!isRefresh) getMAdapter().loadMoreFail()
                        swipeRefreshLyt.setRefreshing(false)
                        Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
                    }
                }
            })
        } else {
            // With no provider the load ends at once, with no data and no error shown.
            isLoading = false
            getMAdapter().loadMoreComplete()
            swipeRefreshLyt.setRefreshing(false)
        }
    }

    @Subscribe
    fun onAuthorFollowChangedEvent(event: AuthorEntry) {
        // Events whose index equals this list's from() are skipped.
        if (event.index != from() && getMAdapter().getData() != null) {
            var index = 0
            for (news in getMAdapter().getData()) {
                // Every row by the followed author is updated and rebound, not just the first; the
                // scan does not stop early.
                if (news!!.getAuthor()?.getUserId() == event.author.getUserId()) {
                    if (news is NewsItem) {
                        val n = news //更新关联的 选票作者
                        // For type-108 items, related polls by the same author get the follow flag
                        // too, so nested cards stay in step.
                        if (n.getItemType() == 108 && n.getRelatedPolls().size > 0) {
                            for (p in n.getRelatedPolls()) {
                                if (p.authorId == event.author.getUserId()
                                ) {
                                    p.getAuthor().setFollowed(event.author.followed)
                                }
                            }
                        }
                    }

                    news.getAuthor().setFollowed(event.author.followed)
                    log("post author " + news.getAuthor().getUserName() + " followed-> " + news.getAuthor().getFollowed())
                    // The payload asks the adapter for a partial rebind of the row instead of a
                    // full one.
                    getMAdapter().notifyItemChanged(index, FeedNewsAdapter.payloadKeys.getNotifyPayload())
                }
                index++
            }
        }
    }

    open fun onAuthorInfoLoaded(info: AbstractUser) {
    }

    open fun onClickPollContentView(news: NewsItem?) {
        if (news != null) go(news)
    }

    open fun onClickShare(view: View, news: NewsItem?) {
        if (news is INewsItem) share(news, view)
    }

    @Subscribe
    open fun onCollectChangedEvent(event: NewsFavouriteEvent) {
        if (event.from != from() && getMAdapter().getData() != null) {
            var index = 0
            for (news in getMAdapter().getData()) {
                if (news!!.getNewsId() != event.news.getNewsId()) {
                    //if not same
                    if (news !is NewsItem) {
                        index++
                        continue
                    }
                    val n = news
                    if (n.getItemType() != 108) {
                        index++
                        continue
                    }
                    val collected = n.getRelatedPolls()
                    if (!collected.contains(event.news)) {  //not found in related polls
                        index++
                        continue
                    }
                }
                getMAdapter().notifyItemChanged(index, FeedNewsAdapter.payloadKeys.getNotifyPayload())
                break
            }
        }
    }

    /**
     * Copies the comment count from the event's post onto the listed post and rebinds the row at
     * index, which for a nested poll is the parent row.
     */
    open fun onCommentAdded(news: INewsItem, event: INewsItem, index: Int) {
        news.setComments(event.getComments())
        getMAdapter().notifyItemChanged(index, FeedNewsAdapter.payloadKeys.getNotifyPayload())
    }

    @Subscribe
    fun onCommentAddedEvent(event: DetailChangedEvent) {
        // Unlike the other handlers there is no source check, so this fragment's own changes are
        // applied too. The first match, direct or nested in a type-108 item's related polls, ends
        // the scan.
        if (getMAdapter().getData() != null) {
            var index = 0
            for (news in getMAdapter().getData()) {
                if (news!!.getNewsId() == event.news.getNewsId()) {
                    onCommentAdded(news, event.news, index)
                    return
                }
                if (news is NewsItem) {
                    if (news.getItemType() == 108) {
                        if (news.getRelatedPolls().contains(event.news)) {
                            val idx = news.getRelatedPolls().indexOf(
                                event.news
                            )
                            // indexOf yields the listed instance, so that object is updated rather
                            // than the event's own.
                            val sub = news.getRelatedPolls().get(idx) as INewsItem
                            onCommentAdded(sub, event.news, index)
                            return
                        }
                    }
                }
                index++
            }
        }
    }

    open fun onContributeUsersLoaded(userList: MutableList<AbstractUser?>) {
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated; without it the bus would keep delivering
        // events to a destroyed view.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLikeChangedEvent(event: NewsPosition) {
        // Only events carrying a NewsItem are handled. The like count is copied to the first
        // direct or nested match, and that row alone is rebound.
        if (event.position != from() && getMAdapter().getData() != null && event.news is NewsItem) {
            var finished = false
            var index = 0
            for (news in getMAdapter().getData()) {
                if (news!!.getNewsId() == (event.news as NewsItem).getNewsId()) {
                    news.setLikes((event.news as NewsItem).getLikes())
                    finished = true
                } else if (news is NewsItem) {
                    if (news.getItemType() == 108) {
                        if (news.getRelatedPolls().contains(event.news)) {
                            val idx = news.getRelatedPolls().indexOf(event.news)
                            val sub = news.getRelatedPolls().get(idx) as NewsItem
                            sub.setLikes((event.news as NewsItem).getLikes())
                            finished = true
                        }
                    }
                }
                if (finished) {
                    getMAdapter().notifyItemChanged(index, FeedNewsAdapter.payloadKeys.getNotifyPayload())
                    break
                }
                index++
            }
        }
    }

    open fun onNewsLoaded(isRefresh: Boolean, items: ArrayList<T>) {
        // A result arriving after destruction is dropped; otherwise the loading layout is hidden
        // before the base class takes the items.
        if (isDestroyed) return
        this.getLoadingLyt().setVisibility(View.GONE)
        onDataLoaded(isRefresh, items)
    }

    @Subscribe
    fun onNotificationChangedEvent(event: NotificationChangedEvent) {
        if (event.from != from() && getMAdapter().getData() != null) {
            var index = 0
            for (news in getMAdapter().getData()) {
                // Rebinds every row by the event's user without changing its data.
                if (news!!.getAuthor()?.getUserId() == event.user.userId) {
                    getMAdapter().notifyItemChanged(index, FeedNewsAdapter.payloadKeys.getNotifyPayload())
                    log("post author " + news.getAuthor().getUserName() + " notification")
                }
                index++
            }
        }
    }

    @Subscribe
    fun onUserLogin(event: LoginEvent) {
        (getMAdapter() as FeedNewsAdapter<*>).onLoginEvent(event)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens per view, so each view creation is matched by the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)
        storage = NewsCacheStore(requireContext())
        source = AppSettings.getInstanceFor(requireContext()).languageCode
        initView()
    }

    /**
     * Scrolls to the top and shows the spinner before asking for new data.
     */
    fun refresh() {
        log("refresh")
        goTop()
        swipeRefreshLyt.setRefreshing(true)
        onRefreshRequested()
    }

    private fun share(news: INewsItem, view: View?) {
        //share image if present.
        var finalShareImg: Bitmap? = null

        // Type 1 shares the row's head image, captured from the image view's drawing cache.
        if (news is NewsItem && news.subType == 1) {
            val headImg = view?.findViewById<ImageView>(R.id.feed_item_image)
            headImg?.setDrawingCacheEnabled(true)

            //create final share img.
            finalShareImg = headImg?.getDrawingCache()
        } else if (news is NewsItem && news.subType == 2) {
            // Type 2 captures the daily verse view and merges it with a QR code drawable, passing
            // a 6 dp value to mergeBitmaps.
            val bgView = view?.findViewById<View>(R.id.feed_item_daily_verse)
            bgView?.setDrawingCacheEnabled(true)
            val apiCutView = bgView?.getDrawingCache()
            if (apiCutView != null) {
                val cutBmp = BitmapUtils.mergeBitmaps(
                    apiCutView,
                    BitmapFactory.decodeResource(getResources(), R.drawable.mg_qrcode_postcard),
                    null,
                    DimenUtils.dpToPx(context, 6f).toInt()
                )
                finalShareImg = cutBmp
            }
        }

        // With a captured image the menu is anchored to the row. Without one, the plain menu takes
        // the list as its second view argument.
        if (finalShareImg != null) {
            SharePopupMenu(l(), news.shareUrl, "news", news.newsId)
                .setImage(finalShareImg)
                .setListener { platform, _ -> doShare(news, platform) }
                .show3(view as ViewGroup, view)
        } else {
            SharePopupMenu(l(), news.shareUrl, "news", news.newsId)
                .setListener { platform, _ -> doShare(news, platform) }
                .show3(view as ViewGroup?, recyclerView)
        }
    }

    /**
     * Uses the same colors as getNothingView, but picks them by the night flag passed in rather
     * than reading settings.
     */
    public override fun applyTheme(night: Boolean) {
        val view = getView()
        if (view != null) view.setBackgroundColor(
            if (night) ContextCompat.getColor(
                requireContext(),
                R.color.theme_night_descend
            ) else ContextCompat.getColor(requireContext(), R.color.theme_day_descend)
        )
    }

    /**
     * Clearing first leaves the list empty while the refresh runs.
     */
    fun reset() {
        getMAdapter().clear()
        refresh()
    }
}
