/*
 * Wraps a Google Mobile Ads interstitial behind the Ad interface. init stores the context and ad
 * unit id, load requests an ad and keeps it on success, and show attaches a full-screen callback
 * and displays the ad. Calls must come in that order, because load dereferences the context with
 * !! and show needs a held ad. Each loaded ad is shown at most once, since show drops the
 * reference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitialAd : Ad {

    val TAG = "IEIAd#Admob"
    var interstitialAd: InterstitialAd? = null
    private var context: Context? = null
    private var adUnitId: String = ""
    private var listener: Ad.AdShowListener? = null

    override fun init(context: Context, str: String) {
        this.context = context
        this.adUnitId = str
        Logger2.log(TAG, str)
    }

    override fun isLoaded(): Boolean {
        // show clears interstitialAd, so this turns false after showing, on destroy or on a
        // failed load.
        return interstitialAd != null
    }

    /**
     * Returns true only when an ad was held. The context given to init must be an Activity, or the
     * cast throws.
     */
    override fun show(listener: Ad.AdShowListener?): Boolean {
        Logger2.log(TAG, "show")
        this.listener = listener
        interstitialAd?.run {
            fullScreenContentCallback = AdShowCallback(listener, this@AdmobInterstitialAd)
            show(context as Activity)
            // Cleared right after showing, so a second show returns false until another load
            // succeeds.
            this@AdmobInterstitialAd.interstitialAd = null
            return true
        }
        Logger2.log(TAG, "not loaded")
        return false
    }

    override fun load(loadListener: Ad.AdLoadListener?) {
        Logger2.log(TAG, "load ad")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context!!, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Logger2.log(TAG, "Ad was loaded.")
                this@AdmobInterstitialAd.interstitialAd = interstitialAd
                loadListener?.onLoaded(this@AdmobInterstitialAd)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Logger2.log(TAG, adError.message)
                this@AdmobInterstitialAd.interstitialAd = null
                loadListener?.onFailed(adError.message)
            }

        })
    }

    override fun destroy() {
        interstitialAd = null
    }

    fun setListener(listener: Ad.AdLoadListener?) {
    }

    /**
     * Forwards only the shown event to the listener. Dismissal and show failures are not reported
     * through it.
     */
    class AdShowCallback(private val listener: Ad.AdShowListener?, private val ad: AdmobInterstitialAd) : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            listener?.onShown(ad)
        }
    }
}
