/*
 * Shows a banner ad in this fragment's view, fetching one on each resume and, when the remote
 * config gives a positive reload interval, scheduling a refresh after every display. loadAd either
 * hands over an ad parked earlier or requests a new BannerAd from getAdAgent, and its listener
 * passes the loaded ad to a callback that defaults to displayAd. displayAd parks the ad while
 * hasPaused is set; otherwise it shows the ad, schedules the next reload and destroys the ad shown
 * before. A single Handler carries the delayed reloads, and doDestroy clears it along with the
 * held ads.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import galvinex.com.ads.R

open class AdFragment : AdFragment2() {

    /**
     * Turns ad type ids into AdLogger placement keys; a type missing from this map is logged under
     * its number as a string.
     */
    val adlogKeyMap = mapOf(
        AdProperties.types.defaultType() to AdLogger.AdPlacement.defaultTypeKey(),
        AdProperties.types.secondaryType() to AdLogger.AdPlacement.secondaryTypeKey(),
        AdProperties.types.tertiaryType() to AdLogger.AdPlacement.tertiaryTypeKey()
    )


    var adType: Int = 0
    var adAgent: Int = 1
    private var adsAgent: BannerAd? = null
    private val handler: Handler = Handler()
    val remoteConfig = AdConfig()
    /**
     * Reload interval in seconds, multiplied by 1000L when posted; zero or below turns scheduled
     * reloads off.
     */
    private val RELOAD: Int = remoteConfig.getInt(AdConfig.RemoteConfigKey.reloadKey())
    /**
     * Selects the reload path in scheduleReload: 0 waits and then loads, while any other value
     * loads first and then waits before displaying.
     */
    private val METHOD: Int = remoteConfig.getInt(AdConfig.RemoteConfigKey.reloadMethodKey())
    /**
     * Blocks overlapping requests; set in loadAd and cleared only by the listener's loaded or
     * failed callbacks.
     */
    private var isLoading: Boolean = false

    private var isAdDisplayed: Boolean = false

    private var shownAd: BannerAd? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Missing arguments fall back to the default type and agent 1.
        adType = arguments?.getInt("adType", AdProperties.types.defaultType()) ?: AdProperties.types.defaultType()
        adAgent = arguments?.getInt("adAgent", 1) ?: 1

        log("WTF -> $adAgent")
        return inflater.inflate(R.layout.fragment_ad, container, false)
    }


    private fun defaultLayout(): Int {
        // Agent 1 picks its layout by ad type; every other agent gets the same layout.
        return if (adAgent == 1) {
            if (adType == AdProperties.types.defaultType()) R.layout.item_news_feed_ad1 else R.layout.item_news_feed_ad2
        } else {
            R.layout.item_news_feed_ie_ad3
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doDestroy() {
        super.doDestroy()
        log("doDestroy")
        // A null token drops every pending callback, including the lambdas posted for METHOD other
        // than 0, which onPause leaves in place.
        handler.removeCallbacksAndMessages(null)
        adsAgent?.destroy()
        shownAd?.destroy()
        shownAd = null
    }

    /**
     * Keeps scheduleReload from queuing a second reload while one is pending; cleared when the
     * delayed step runs.
     */
    private var isScheduleReloading = false

    override fun onPause() {
        super.onPause()
        report("cancelled")
        handler.removeCallbacks(runnable)
        // Only the METHOD 0 runnable is removed above, so only its flag is reset here; the other
        // path's chain keeps running and clears the flag itself.
        if (METHOD == 0) isScheduleReloading = false
    }

    override fun onResume() {
        super.onResume()
        log("onResume")

        loadAd("load", adType)
    }

    private val runnable = Runnable {
        isScheduleReloading = false
        log("reloading")
        loadAd("reload0", adType)
    }

    // METHOD 0 loads a new ad after the delay; otherwise an ad is loaded first and shown after the delay
    private fun scheduleReload() {
        if (RELOAD > 0) {
            if (isScheduleReloading) {
                log("reload already scheduled")
            } else {
                isScheduleReloading = true
                if (METHOD == 0) {
                    log("schedule reload")
                    report("scheduleLoad")
                    handler.postDelayed(runnable, RELOAD * 1000L)
                } else {
                    // The fetch starts 500 ms later and the loaded ad waits another RELOAD
                    // seconds; with RELOAD 30 it is displayed about 30.5 s after scheduling, plus
                    // load time.
                    handler.postDelayed({
                        loadAd("reload1", adType) {
                            report("scheduleDisplay")
                            handler.postDelayed({
                                isScheduleReloading = false
                                displayAd("reload1", it)
                            }, RELOAD * 1000L)
                        }
                    }, 500)
                }
            }
        }
    }

    open fun onAdError() {}
    open fun onAdDisplayed() {}
    open fun onAdClicked() {}

    open fun loadAd(from: String, type: Int, then: (BannerAd) -> Unit = { displayAd(from, it) }) {
        if (isLoading) {
            log("loadAd but is loading")
            return
        }

        // An ad parked by displayAd during a pause is handed over instead of fetching again, and
        // the field is cleared so it is used once.
        if (adsAgent != null) {
            report("${from}_reused")
            then(adsAgent!!)
            adsAgent = null
            return
        }

        isLoading = true
        report("$from")
        log("loadAd")

        AdLogger(context).logLoadStart(adlogKeyMap[type] ?: type.toString())


        getAdAgent(type)?.apply {
            setListener(object : BannerAd.BannerAdListener {

                override fun onAdLoaded(p0: BannerAd?) {
                    isLoading = false
                    report("${from}_loaded")
                    AdLogger(context).logLoaded(adlogKeyMap[type] ?: type.toString())
                    log("onAdLoaded:${p0?.adTitle}")
                    // A null loaded ad never reaches the callback.
                    p0?.let(then)
                }

                override fun onAdClicked(ad: BannerAd?) {
                    AdLogger(context).logClick(adlogKeyMap[type] ?: type.toString())
                    onAdClicked()
                }

                override fun onAdClosed(p0: BannerAd?) {
                    report("${from}_displayed")
                }

                override fun onAdFailed(p0: BannerAd?, error: String?) {
                    isLoading = false
                    AdLogger(context).logLoadFailed(adlogKeyMap[type] ?: type.toString(), error ?: "nil")
                    log("error$error")
                    onAdError()
                }

            })
        }?.loadAd()
    }

    private fun displayAd(name: String, p0: BannerAd?) {
        if (hasPaused) {
            adsAgent = p0
            report("${name}_paused")
            return
        }
        // Scheduling happens before showing; it does nothing when a reload is already pending or
        // RELOAD is not positive.
        scheduleReload()
        report("${name}_display")
        p0?.showIn(view as ViewGroup?)
        // Identity check, so showing a reused ad that is already on screen does not destroy it.
        if (shownAd !== p0) {
            shownAd?.destroy()
            shownAd = p0
        }
    }

    private fun report(event: String) {
        Analytics.logEvent(context, "nb2_$event")
    }

    open fun getAdAgent(id: Int): BannerAd? {
        return AdAgentImpl().apply {
            init(context, AdIdProvider(context).getAdId(id).apply { log("adId-> $this") })
        }
    }

    companion object
}
