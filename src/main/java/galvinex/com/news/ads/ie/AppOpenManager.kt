/*
 * Loads and shows a full-screen app-open ad, holding at most one loaded ad in appOpenAd. The
 * manager registers itself for activity lifecycle callbacks to track the current, last paused and
 * last stopped activity. fetchAd loads an ad, and showAdIfAvailable displays it only when the
 * current activity implements IAppOpen and reports isToggled. When the ad is dismissed or fails to
 * show, the reference is cleared and a new fetch starts. showingAd lives in the companion object,
 * so every instance shares it, and each step is logged to Analytics under the "OpenAd2_" prefix.
 */
package galvinex.com.news.ads.ie

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

import csu.org.dependency.volley.DefaultApplication

import galvinex.com.ads.R

import java.util.Date

import unnamed.AdConfig
import unnamed.Analytics
import unnamed.DateUtils3
import unnamed.IAppOpen
import unnamed.IntentFactory
import unnamed.LifecycleObserver

/**
 * Prefetches App Open Ads.
 */
@SuppressLint("StaticFieldLeak")
class AppOpenManager(private val application: DefaultApplication) : LifecycleObserver, ActivityLifecycleCallbacks {
    /**
     * Supplies the remote values used here: the enable flags, the ad unit id and the expiry hours.
     */
    private val config = AdConfig()

    private val adUnitId: String
    private val expirationHours: Int
    private var appOpenAd: AppOpenAd? = null

    /** Current activity. */
    private var currentActivity: Activity? = null

    /**
     * This and pausedActivity are compared with the newly started activity in onActivityStarted to
     * detect a return to the same screen.
     */
    private var stoppedActivity: Activity? = null
    private var pausedActivity: Activity? = null

    private var loadCallback: AppOpenAdLoadCallback? = null

    /** LoadTime is used to check if the ad has expired. */
    private var loadTime: Long = 0

    init {
        // Debug builds use a fixed unit id. Otherwise the remote id is used, falling back to the
        // string resource when the remote value is empty.
        adUnitId = if (DateUtils3.isDebug()) {
            "ca-app-pub-3940256099942544/3419835294"
        } else {
            var openadid = config.getString(AdConfig.RemoteConfigKey.appOpenAdId())
            if (openadid.isEmpty()) {
                openadid = application.getString(R.string.ad_id_app_open)
            }
            openadid
        }

        // A zero or negative value is replaced by 4 hours in isExpired.
        this.expirationHours = config.getInt(AdConfig.RemoteConfigKey.appOpenExpireHours())

        // Register this instance with the application
        application.registerActivityLifecycleCallbacks(this)

        // Register for lifecycle events
        ProcessLifecycleOwner.get().lifecycle.a(this)
    }

    /** Request an ad. */
    fun fetchAd(cause: Int) {
        // The remote flag gates every load. When it is off, no ad is ever held, so
        // showAdIfAvailable stops at its availability check.
        if (!config.getBoolean(AdConfig.RemoteConfigKey.appOpenEnabled())) {
            return
        }
        logDebug("fetchAd" + cause + ": " + adUnitId)

        // Any held ad, even an expired one, blocks a new load. showAdIfAvailable drops expired ads
        // before it refetches.
        if (isAvailable()) {
            logDebug("fetchAd but available")
            return
        }

        // cause only tags the event: 1 after a dismiss or a failed show, and 4 after expiry.
        trackEvent("load" + cause)

        /*
    Called when an app open ad has loaded; shows it if needed.
  */
        loadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                trackEvent("loaded")
                // Called when an app open ad has loaded.
                appOpenAd = ad

                // Record the time the ad finished loading.
                loadTime = Date().time

                logDebug("onAdLoaded, on " + currentActivity?.javaClass?.simpleName)

                // The ad is shown at once only if an IAppOpen activity is current when loading
                // finishes. The true argument adds "1" to the callshow event.
                if (currentActivity is IAppOpen) {
                    trackEvent("loadedShow")
                    showAdIfAvailable(true)
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                trackEvent("error")
               // A failure leaves appOpenAd null, and nothing retries here. The next fetchAd call
               // starts a new load.
               logDebug("onAdFailedToLoad: " + loadAdError.code + ", " + loadAdError.message)
            }
        }

        val adRequest = createAdRequest()
        AppOpenAd.load(
                application, adUnitId, adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)

    }

    /** Creates and returns an ad request. */
    private fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /** Utility method to check if ad was loaded more than n hours ago. */
    private fun isExpiredAfter(hours: Long): Boolean {
        // For example, an ad loaded 5 hours ago gives 18,000,000 ms, which is more than 3,600,000
        // × 4 = 14,400,000, so it counts as expired under the default.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000

        return dateDifference > numMilliSecondsPerHour * hours
    }

    private fun logDebug(message: String) {
        DateUtils3.isDebug()
    }

    private fun isExpired(): Boolean {
        val hours: Long = if (expirationHours > 0) {
            expirationHours.toLong()
        } else {
            4
        }
        return isExpiredAfter(hours)
    }

    /**
     * This checks only that an ad is held. Freshness is checked separately by isExpired.
     */
    fun isAvailable(): Boolean {
        return appOpenAd != null
    }

    private fun trackEvent(label: String) {
        Analytics.logEvent(application, "OpenAd2_$label")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(isLoad: Boolean = false) {
// Only show ad if there is not already an app open ad currently showing
// and an ad is available.
        logDebug("showAdIfAvailable. on " + currentActivity?.javaClass?.simpleName)
        // The current activity must implement IAppOpen and return true from isToggled. Otherwise
        // nothing is shown and no event is logged.
        if (currentActivity !is IAppOpen) {
            return
        }
        if (currentActivity is IAppOpen && !(currentActivity as IAppOpen).isToggled()) {
            return
        }
        trackEvent("callshow" + (if (isLoad) "1" else ""))
        // showingAd is static, so an ad on screen from any instance blocks another show until it
        // is dismissed.
        if (showingAd) {
            logDebug("Can not show ad.")
            trackEvent("isShowingAd")
            return
        }

        if (!isAvailable()) {
            trackEvent("notAvailable")
            logDebug("not available.")
            return
        }
        // An expired ad is discarded and replaced through fetchAd(4). Nothing is shown on this
        // call.
        if (isExpired()) {
            trackEvent("expired")
            logDebug("not available.")
            appOpenAd = null
            fetchAd(4)
            return
        }

        // Set the fullScreenContentCallback and show the ad.
        logDebug("Will show ad.")
        trackEvent("show")
        // The callback is set before show so that a dismiss or a failed show clears the reference
        // and starts the next load.
        appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAvailable() returns false.
                appOpenAd = null
                showingAd = false
                fetchAd(1)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                fetchAd(1)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                showingAd = true
                trackEvent("showed")
                val activity = currentActivity
                if (activity is IAppOpen) {
                    // toggle runs only once the ad is actually on screen, not when show is
                    // requested.
                    activity.toggle()
                }
            }
        })

        // The IAppOpen checks above guarantee currentActivity is non-null here.
        appOpenAd!!.show(currentActivity!!)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityPaused(activity: Activity) {
        logDebug("onActivityPaused: " + activity.javaClass.simpleName)
        pausedActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This clears the reference only when the destroyed activity is the current one.
        if (currentActivity === activity) {
            currentActivity = null
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
        logDebug("onActivityStopped: " + activity.javaClass.simpleName)
        stoppedActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        logDebug("onActivityStarted: " + activity.javaClass.simpleName)
        logDebug("stopped activity: " + stoppedActivity?.javaClass?.simpleName)
        logDebug("paused activity: " + stoppedActivity?.javaClass?.simpleName)
        // The current activity is set before the show attempt because showAdIfAvailable reads it.
        currentActivity = activity
        if (activity is IAppOpen) {
            showAdIfAvailable()
        } else if (config.getBoolean(AdConfig.RemoteConfigKey.appOpenRestartEnabled())) {
            // The same non-IAppOpen activity was last paused, last stopped and is now started
            // again, which means the app came back to that screen. If the held ad is still fresh,
            // the splash is launched with "app.open" instead of showing the ad here.
            if (currentActivity == stoppedActivity && stoppedActivity == pausedActivity) {
                logDebug("tripled! ")
                trackEvent("restarted")
                if (isAvailable() && !isExpired()) {
                    trackEvent("splash")
                    IntentFactory.startSplash(application, "app.open")
                }
            }
        }

    }

    companion object {
        private var showingAd = false
    }

    /**
     * Resume also updates currentActivity, so the reference follows the foreground activity.
     */
    override fun onActivityResumed(activity: Activity) {
        logDebug("onActivityResumed: " + activity.javaClass.simpleName)
        currentActivity = activity

    }

}
