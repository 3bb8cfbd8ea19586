/*
 * Shows an in-house banner campaign picked from a JSON array of campaigns stored under a config
 * key. loadAd reads the key and a cycle length from the id and checks a stored load counter. Only
 * when that counter is a nonzero multiple of the cycle does it take the first campaign not marked
 * as clicked, preload its image and report the outcome to the listener. showIn, called after a
 * successful load, shows that campaign's image and, on tap, records the click and opens its store
 * link. Most other BannerAd members return empty strings or do nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import common.ie.SolatConfigs
import galvinex.com.ads.R
import org.json.JSONArray

class CampaignBanner : BannerAd {
  private lateinit var context: Context
  private lateinit var id: String
  private lateinit var config: SolatConfigs
  /**
   * Set by loadAd to the chosen campaign and read by showIn and its click handler.
   */
  private var current: Campaign? = null
  private var listener: BannerAd.BannerAdListener? = null

  private val bannerHelper = AdConfig()

  override fun init(context: Context, id: String) {
    this.context = context
    this.id = id
    this.config = SolatConfigs(context)
  }

  override fun setListener(listener: BannerAd.BannerAdListener?) {
    this.listener = listener
  }

  override fun loadAd() {
    // The id has the form "<config key>@<show every n loads>"
    val at = id.indexOf("@")
    if (at > 0) {
      // For example, "promo@3" gives key "promo" and circle 3.
      val circle = id.substring(at + 1, id.length).toInt()
      val keyOfBanners = id.substring(0, at)
      val jsonOfBanners = bannerHelper.getString(keyOfBanners)
      Logger2.log("CampaignBanner", "load: $keyOfBanners, $circle -> $jsonOfBanners")
      if (jsonOfBanners.isNotEmpty()) {
        var loadTime = config.updateInt("cp_loading_times", 0)
        Logger2.log("CampaignBanner", "loaded times: $loadTime")
        // With circle 3, counts 3 and 6 try the campaigns while 4 or 0 fall through to onAdFailed.
        if (loadTime != 0 && loadTime % circle == 0) {
          val jArray = JSONArray(jsonOfBanners)
          for (i in 0 until jArray.length()) {
            val jsonObjectCampaign = jArray.getJSONObject(i)
            val id = jsonObjectCampaign.getString("id")
            val bannerUrl = jsonObjectCampaign.getString("banner")
            val clickUrl = jsonObjectCampaign.getString("url")
            val campaign = Campaign(id, bannerUrl, clickUrl)
            // Campaigns the user already clicked are not shown again
            if (config.get("cp_" + campaign.campaignId + "_clicked", false)) continue
            Logger2.log("CampaignBanner", "loaded: ${campaign.campaignId}")
            // Only the first unclicked campaign is used, because the loop returns right after
            // starting its image load.
            this.current = campaign
            // The listener hears about the load only once the image has loaded or failed.
            ImageLoader2.getInstance().load(campaign.bannerUrl, object : ImageLoader2.ImageLoadCallback {
              override fun onFailed(url: String) {
                listener?.onAdFailed(this@CampaignBanner, "")
              }

              override fun onLoaded(url: String, bitmap: Bitmap) {
                listener?.onAdLoaded(this@CampaignBanner)
              }
            })
            return
          }
        }
      }
    }
    // Reached on a malformed id, an empty config value, an off-cycle count, or when every campaign
    // is marked clicked.
    listener?.onAdFailed(this, "")
  }

  override fun getNetworkName(): String {
    return ""
  }

  override fun getStatus(): String {
    return ""
  }

  override fun showIn(parent: ViewGroup) {
    val root = LayoutInflater.from(context).inflate(R.layout.layout_inhouse_banner, parent, false)
    val bannerVIew = root as ImageView
    parent.removeAllViews()
    // addView fails on a view that already has a parent, so the banner is detached before it is
    // added.
    detachFromParent(bannerVIew)
    parent.addView(bannerVIew)

    val imageLoader2 = ImageLoader2.getInstance()
    imageLoader2.display(current?.bannerUrl, bannerVIew)
    bannerVIew.setOnClickListener {
      // Writing this key makes loadAd skip the campaign from then on.
      config.put("cp_" + current?.campaignId + "_clicked", "true")
      openStore(current?.clickUrl)
    }
  }

  override fun resume() {
  }

  override fun destroy() {
  }

  override fun getAdTitle(): String {
    return ""
  }

  override fun getAdUnitId(): String {
    return ""
  }

  override fun getPlacementId(): String {
    return ""
  }

  private fun openStore(href: String?): Boolean {
    if (TextUtils.isEmpty(href)) return false
    // Only Play Store app-detail links are opened; any other URL returns false without action.
    if (href != null && href.contains("play.google.com/store/apps/details?id=")) {
      val market = Intent(Intent.ACTION_VIEW, Uri.parse(href))
      // Needed because the stored context may not be an Activity.
      market.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      try {
        context.startActivity(market)
      } catch (ignore: Exception) {
      }

      // Still returns true if startActivity threw, since that exception is swallowed.
      return true
    }
    return false
  }

  private fun detachFromParent(view: View) {
    if (view.parent is ViewGroup) {
      val parent = view.parent as ViewGroup
      parent.removeView(view)
    }
  }

  private class Campaign(
    val campaignId: String,
    val bannerUrl: String,
    val clickUrl: String
  )
}
