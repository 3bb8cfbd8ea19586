/*
 * Loads and shows an interstitial through a list of ad networks, falling through to the next
 * network when one fails. init parses entries of the form "key:id" separated by ";" and
 * initialises the first one. load asks the agent for currentAdKey, and on failure loadNextAgent
 * advances agentIndex, re-initialises the next agent and loads again until the list runs out. The
 * shown, loaded and destroyed flags decide what destroy releases.
 */
package galvinex.com.news.ads.ie

import android.content.Context

import unnamed.Ad
import unnamed.AdmobInterstitialAd
import unnamed.CachedInterstitialAdsAgent
import unnamed.Logger2

class IEInterstitialAdsAgent : Ad {

  private lateinit var context: Context

  private var shown = false
  private var loaded = false
  private var destroyed = false


  private var currentAgent: Ad? = null
  private var cachedAgent: Ad? = null
  private lateinit var array: List<String>
  private var agentIndex: Int = 0

  private var currentAdKey = ""

  /**
   * findAgent returns null for any key missing from this map, and load then moves straight to the
   * next entry.
   */
  private val agents = mapOf("ad" to AdmobInterstitialAd())


  private fun findAgent(): Ad? {

    log("no cached agent")
    return agents[currentAdKey]
  }

  /**
   * For example, "ad:X;other:Y" gives two entries, but only index 0 is initialised here.
   */
  override fun init(context: Context, ids: String) {
    this.context = context
    val idList = ids.split(";")

    log("init: $ids")
    array = idList
    idList.forEachIndexed { index, it ->
      initAgent(context, idList, index)
    }
  }

  private fun initAgent(context: Context, list: List<String>, index: Int) {
    val commaSeparatedPair = list[index].split(":")
    // An entry without exactly one colon is skipped and leaves currentAdKey unchanged.
    if (commaSeparatedPair.size == 2) {

      val adKey = commaSeparatedPair[0]
      if (index == 0) {
        currentAdKey = adKey
        findAgent()?.init(context, commaSeparatedPair[1])
      }
    }
  }


  override fun isLoaded(): Boolean {
    return findAgent()?.isLoaded() ?: false
  }

  override fun show(listener: Ad.AdShowListener?): Boolean {
    val agent = findAgent()
    log("call show: $agent")

    val shown = agent?.show(object : Ad.AdShowListener {
      override fun onShown(ad: Ad) {
        log("do show ")
        this@IEInterstitialAdsAgent.shown = true
        listener?.onShown(ad)

      }

    }) ?: false
    if (shown) {
      log("clear cache")
    }
    return shown
  }

  override fun load(listener: Ad.AdLoadListener?) {
    val loadListener = object : Ad.AdLoadListener {
      override fun onFailed(msg: String) {
        log("onInterstitialAdError:$msg")
        // A failure that arrives after destroy destroys the agent instead of moving on to the next
        // one.
        if (!destroyed) {
          loaded = true
          loadNextAgent(listener, msg)
        } else {
          findAgent()?.destroy()
        }
      }

      override fun onLoaded(ad: Ad) {
        log("onInterstitialAdLoaded: ")
        loaded = true
        cachedAgent = ad
        if (!destroyed) {
          log("ad loaded: ")
          listener?.onLoaded(ad)
        } else {
          log("has been destroyed")
        }
      }
    }

    currentAgent = findAgent()
    val agent = currentAgent
    if (agent != null) {
      log("load ad..")
      agent.load(loadListener)
    } else {
      if (!destroyed) {
        loadNextAgent(listener, "agent is null")
      } else {
        findAgent()?.destroy()
      }
    }
  }

  private fun loadNextAgent(listener: Ad.AdLoadListener?, msg: String) {
    // With three entries and agentIndex 0, the next failures move to 1 and then 2. At 2, 3 < 3 is
    // false, so the caller's listener receives the last message.
    if (agentIndex + 1 < array.size) {
      agentIndex++
      val pair = array[agentIndex]
      val commaSeparatedPair = pair.split(":")
      val adKey = commaSeparatedPair[0]
      currentAdKey = adKey

      log("ad error, next: $currentAdKey")
      findAgent()?.init(context, commaSeparatedPair[1])


      load(listener)
    } else {
      log("ad error, finished. ")
      listener?.onFailed(msg)
    }
  }

  override fun destroy() {
    log("destroyed")
    destroyed = true
    // A loaded and shown agent is destroyed. An unshown CachedInterstitialAdsAgent is released
    // instead.
    if (loaded && shown) {
      log("destroy current agent")
      findAgent()?.destroy()
    }
    if (!shown) {
      val agent = currentAgent
      if (agent is CachedInterstitialAdsAgent) {
        agent.release()
      }
    }
  }

  private fun log(msg: String) {
    // init must run before any other call, because this reads the lateinit context and findAgent
    // logs.
    Logger2.log("IEIAd@" + context.javaClass.simpleName, msg)
  }

  fun setListener(listener: Ad.AdLoadListener?) {

  }

}
