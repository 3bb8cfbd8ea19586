/*
 * Wraps an AdMob banner AdView behind the BannerAd interface and forwards the SDK's load, click,
 * failure and impression callbacks to one registered BannerAdListener. init must run before
 * loadAd, showIn or destroy, because it creates the lateinit adView that they use. setListener can
 * be called at any point, since each callback reads the listener only when it fires. showIn moves
 * the single view into whichever container it is given.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdmobBannerAgent : BannerAd {

    val TAG = "AdmobBannerAdsAgent"
    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adView: AdView
    /**
     * Null until setListener runs; the safe calls in the AdListener drop any event that arrives
     * before then.
     */
    private var listener: BannerAd.BannerAdListener? = null

    override fun destroy() {
        adView.destroy()
    }

    override fun loadAd() {
        Logger2.log(TAG, "loadAd")
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun resume() {

    }

    /**
     * Android throws IllegalStateException when a view that already has a parent is added, so the
     * banner is first removed from any previous container.
     */
    private fun detachFromParent(view: View) {
        if (view.parent is ViewGroup) {
            val parent = view.parent as ViewGroup
            parent.removeView(view)
        }
    }

    override fun init(context: Context, id: String) {
        adView = AdView(context, null)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = id
        Logger2.log(TAG, ": ${id}")
        // Each callback passes this@AdmobBannerAgent, because a plain this here would be the
        // anonymous AdListener.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                Logger2.log(TAG, "onAdClicked")
                listener?.onAdClicked(this@AdmobBannerAgent)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Logger2.log(TAG, "onAdFailedToLoad: ${error}")
                // The listener gets only the error's message text, not its code or domain.
                listener?.onAdFailed(this@AdmobBannerAgent, error.message)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Logger2.log(TAG, "onAdImpression")
                listener?.onAdClosed(this@AdmobBannerAgent)
            }

            override fun onAdLoaded() {
                Logger2.log(TAG, "onAdLoaded")
                listener?.onAdLoaded(this@AdmobBannerAgent)
            }
        }
    }

    override fun getPlacementId(): String {
        return ""
    }

    override fun setListener(listener: BannerAd.BannerAdListener) {
        this.listener = listener
    }

    override fun getStatus(): String {
        return ""
    }

    override fun showIn(parent: ViewGroup) {
        // Clearing the target first leaves the banner as its only child.
        parent.removeAllViews()
        detachFromParent(adView)
        parent.addView(adView)
    }

    override fun getNetworkName(): String {
        return ""
    }

    override fun getAdTitle(): String {
        return ""
    }

    override fun getAdUnitId(): String? {
        return ""
    }
}
