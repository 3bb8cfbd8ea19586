/*
 * Creates homepage ad fragments and interstitial ads by reflection from class names. Whenever a
 * class cannot be loaded, instantiated or cast, these methods return null instead of throwing.
 * createAdFragment wraps createHomepageAd and attaches the ad type and agent type as arguments.
 * The interstitial overloads initialise the new ad with a given unit id or with one resolved from
 * an ad type.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class HomepageFactory {
    companion object Factory {
        /**
         * The class name comes from AdClassNames. Failures are printed and logged, then reported
         * as null.
         */
        fun createHomepageAd(): AdFragment2? {
            val adFragment = AdClassNames.getHomepageFragment()
            Logger2.log("HomepageActivity", "fragment=" + adFragment)
            return try {
                Class.forName(adFragment).newInstance() as AdFragment2
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.log("HomepageActivity", "error " + e.message)
                null
            }
        }

        /**
         * Arguments are attached only when the fragment was created; otherwise the caller gets
         * null.
         */
        fun createAdFragment(adType: Int, agentType: Int): AdFragment2? {
            val args = Bundle()
            args.putInt("adType", adType)
            args.putInt("adAgent", agentType)
            val ad = createHomepageAd()
            if (ad != null) {
                ad.arguments = args
                return ad
            }
            return null
        }

        /**
         * The interstitial of the default agent for an ad unit; the timeout is the remote load
         * timeout the caller has checked.
         */
        fun createInterstitialAd(context: Context, adUnitId: String, timeout: Int): Ad? {
            return try {
                val ad = Class.forName("galvinex.com.news.ads.ie.IEInterstitialAdsAgent").newInstance() as Ad?
                ad?.init(context, adUnitId)
                ad
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * An agentType equal to starkAgentId selects the Stark class; any other value falls back
         * to the IE agent. The unit id is resolved from adType through AdIdProvider, and errors
         * are only printed.
         */
        fun createInterstitialAd(context: Context, adType: Int, agentType: Int): Ad? {
            val adFragment: String = if (agentType == InterstitialAd2.starkAgentId())
                "galvinex.com.news.ads.impl.StarkInterstitialAd"
            else
                "galvinex.com.news.ads.ie.IEInterstitialAdsAgent"
            try {
                val adFragment1 = Class.forName(adFragment).newInstance() as Ad?
                adFragment1?.init(context, AdIdProvider(context).getAdId(adType))
                return adFragment1
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
