/*
 * Extends the feed adapter to place banner ads into a news list. Replacing the data, or appending
 * at a non-zero index, runs addAdReplacements. That method checks the agent type, the access
 * checker, a tracked-item cap and whether an agent class can be loaded. Only a fresh list (start
 * 0) goes on to loadAds, which creates a BannerAd by reflection and requests an ad. When the ad
 * loads it becomes an AdNewsItem inserted at the last attached position. Items of type 50 are
 * drawn by displayAd, which records one impression per layout position and stores a per-language
 * display count in AppSettings.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import galvinex.com.news.entity.INewsItem
import galvinex.com.news.list.AdNewsItem
import java.util.ArrayList
import java.util.HashSet

@Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")
abstract class BaseAdNewsAdapter<T : INewsItem>(
    fragment: BaseNewsListFragment<*>, provider: NewsApi, list: List<T>?
) : FeedNewsAdapter<T>(fragment, provider, list) {
    private val VIEW_TYPE_AD_START = 10
    private val VIEW_TYPE_AD_END = 11
    private val VIEW_TYPE_AD_LOADING = 12
    private val AD_MIN = 1
    private val AD_MAX = 3
    private val MAX_AD_COUNT = 4
    private val TAG = "BaseAdNewsAdapter"
    private var adSourceKey: Int =
        JsonLoader().getInt(JsonLoader.adSourceKey())
    private val AD_STEP = 6
    private val AD_INTERVAL = 4
    /**
     * Holds every agent created in loadAds, so each one can be destroyed later.
     */
    private val loadedAds = ArrayList<BannerAd>()
    private val ADS = HashSet<Int>()
    private val adItems = SparseArray<AdNewsItem>()
    /**
     * Layout positions that have already recorded an impression, so rebinding the same row does
     * not count twice; setNewData clears it.
     */
    private var keys = HashSet<Int>()
    private var userData = HashSet<INewsItem>()
    private val positionHashMap = SparseIntArray()
    /**
     * Running display count, seeded in init from the stored value and written back after each
     * newly seen ad position.
     */
    private var adCount = 0
    /**
     * The last attached layout position; onAdLoaded inserts the next ad here.
     */
    private var adIndex = 0
    private val handler = Handler()
    private var adAgent: BannerAd? = null

    abstract fun convertAd(holder: BaseViewHolder, item: T)
    private var mLoadedCount = 0
    private var isDestroyed = false
    /**
     * Zero means ads are off: addAdReplacements returns at once, and disableAds sets this.
     */
    private var agentType: Int =
        JsonLoader().getInt(JsonLoader.agentTypeKey())
    private var AD_START: Int
    private var packageNameFilter: AccessChecker
    private val lang: String

    fun disableAds() {
        agentType = 0
    }

    /**
     * Looks up the class name for agentType and instantiates it by reflection. Any failure, such
     * as a missing class, no public no-argument constructor or a wrong type, yields null, which
     * callers treat as no ads available.
     */
    fun createAgent(): BannerAd? {
        val className: String = AdClassNames.getAgentClassName(agentType)
        try {
            return Class.forName(className).newInstance() as BannerAd
        } catch (e: java.lang.Exception) {
        }
        return null
    }

    fun getAgentType() = agentType

    fun onDetached(position: Int) {
        if (adAgent == null) {
            Logger2.log(TAG, "onDetached: get null at $position")
            return
        }
        Logger2.log(TAG, "onDetached: $position")
    }

    /**
     * The size is captured before the insert, so it is the old item count, that is, the index
     * where appended items start. Prepending (index 0) never triggers ad handling. For example,
     * appending 10 items to a list of 20 calls addAdReplacements(20), which counts the load but
     * requests no ad.
     */
    override fun addData(index: Int, data: MutableCollection<Any?>) {
        val size = mData?.size ?: 0
        super.addData(index, data)
        if (index != 0) {
            addAdReplacements(size)
        }
    }

    fun onAttached(position: Int) {
        Logger2.log(TAG, "onAttached: $position")
        adIndex = position
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        onAttached(holder.layoutPosition)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        onDetached(holder.layoutPosition)
    }

    /**
     * Type 50 marks an ad row. Position 0 is never drawn as an ad, and a null item falls back to
     * type 0 and the normal feed rendering. The row view is tagged with its position.
     */
    override fun convert(holder: BaseViewHolder?, item: T?, payloads: MutableList<Any?>?) {
        val itemViewType = item?.type ?: 0
        if (itemViewType == 50) {
            val layoutPosition = holder!!.layoutPosition
            if (layoutPosition <= 0) {
                return
            }
            displayAd(layoutPosition, item!!, holder.itemView)
            convertAd(holder, item)
            holder.convertView.tag = layoutPosition
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * A fresh data set resets the impression bookkeeping and then requests a new ad through
     * addAdReplacements(0).
     */
    override fun setNewData(data: MutableList<Any?>?) {
        super.setNewData(data)
        Logger2.log(TAG, "set new data")
        clearAdState()
        addAdReplacements(0)
    }

    override fun onAttachRecycler() {
        super.onAttachRecycler()
        isDestroyed = true
        loadedAds.forEach {
            it.destroy()
        }
    }

    /**
     * The agent created here serves only as an availability check and is discarded. The real agent
     * is created in loadAds.
     */
    private fun addAdReplacements(start: Int) {
        Logger2.log(TAG, "addAdReplacements")
        if (agentType == 0) {
            Logger2.log(TAG, "agent == 0")
            return
        }
        if (packageNameFilter.isAdDisabled) {
            return
        }
        if (userData.size >= MAX_AD_COUNT) {
            return
        }
        Logger2.log(TAG, "start == $start")
        if (createAgent() == null) {
            return
        }
        mLoadedCount++
        if (start == 0) {
            loadAds()
        }
    }

    private fun clearAdState() {
        ADS.clear()
        adItems.clear()
        keys.clear()
        userData.clear()
    }

    /**
     * Destroys and forgets the previous agent before creating a new one, so this adapter drives at
     * most one agent at a time.
     */
    private fun loadAds() {
        Logger2.log(TAG, "try loadAds: ")
        AdLogger(mContext).logLoadStart(AdLogger.AdPlacement.newsList())
        adAgent?.let {
            it.destroy()
            loadedAds.remove(it)
        }
        adAgent = createAgent()
        adAgent?.let { loadedAds.add(it) }
        if (adAgent != null) {
            val context: Context = getContext()
            adAgent!!.init(context, AdIdProvider(context).getAdId(AdProperties.newsListAd()))
            adAgent!!.setListener(object : BannerAd.BannerAdListener {
                override fun onAdClicked(bannerAd: BannerAd) {
                    Logger2.log(TAG, "click ad")
                    AdLogger(mContext).logClick(AdLogger.AdPlacement.newsList())
                }

                override fun onAdFailed(bannerAd: BannerAd, error: String) {
                    AdLogger(mContext).logLoadFailed(AdLogger.AdPlacement.newsList(), error)
                }

                override fun onAdClosed(bannerAd: BannerAd?) {}
                // Copies the agent's title, ids, network name and status into a list item. The
                // index is clamped to at least 1, so adIndex 0 inserts at 1, matching convert's
                // refusal to draw an ad at position 0.
                override fun onAdLoaded(bannerAd: BannerAd) {
                    AdLogger(mContext).logLoaded(AdLogger.AdPlacement.newsList())
                    Logger2.log(TAG, "onAdLoaded: $mLoadedCount")
                    val item = AdNewsItem()
                    val title = bannerAd.adTitle
                    item.fbPlacementId = bannerAd.adUnitId
                    item.networkName = bannerAd.networkName
                    item.title = title
                    item.id = bannerAd.placementId
                    item.data = bannerAd.status
                    Logger2.log(TAG,
                        "adding ad at $adIndex")
                    addData(
                        adIndex.coerceAtLeast(1),
                        item as T
                    )
                }
            })
            AdLogger(mContext).logRequest(AdLogger.AdPlacement.newsList())
            adAgent!!.loadAd()
            Logger2.log(TAG, "loading ad ")
        }
    }

    /**
     * Only a layout position not seen before is counted. With an agent, its impression is recorded
     * and the position remembered; in every case adCount is stored under "list" plus the language,
     * the same key init reads.
     */
    private fun displayAd(layoutPosition: Int, item: T, itemView: View?) {
        Logger2.log(TAG, "displayAd at $layoutPosition, ${item.title}")
        if (!keys.contains(layoutPosition)) {
            adAgent?.let {
                it.recordImpression()
                keys.add(layoutPosition)
            }

            val settings = AppSettings.getInstanceFor(getContext())
            val key = "list" + settings.language
            adCount++
            settings.setAdDisplayCount(key, adCount)
        }
        // The ad can only be placed into a ViewGroup row; other views are left unfilled.
        if (itemView is ViewGroup) {
            adAgent?.showIn(itemView)
        }
    }

    /**
     * Runs after every property initializer above it. It requires the fragment to have a context,
     * since fragment.context!! throws otherwise. AD_START and adCount resume from the stored
     * count, so the count continues across adapter instances.
     */
    init {
        val context: Context = fragment.context!!
        packageNameFilter = AccessChecker(context)
        val settings = AppSettings.getInstanceFor(context)
        AD_START = settings.getAdDisplayCount("list" + settings.language)
        adCount = AD_START
        lang = settings.languageCode
        Logger2.log(TAG, "init")
    }
}
