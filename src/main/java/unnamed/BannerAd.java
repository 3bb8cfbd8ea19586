package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Contract for banner ads. Listener callbacks receive the ad instance that raised them.
 */
public interface BannerAd {
    void init(Context context, String adId);

    String getAdTitle();

    String getAdUnitId();

    String getStatus();

    String getPlacementId();

    String getNetworkName();

    void loadAd();

    void showIn(ViewGroup adRoot);

    void setListener(BannerAdListener l);

    void destroy();

    void resume();

    /** Counts a shown ad row; agents that count their own impressions leave it as it is. */
    default void recordImpression() {
    }

    interface BannerAdListener {
        void onAdLoaded(BannerAd ad);

        void onAdFailed(BannerAd ad, String error);

        void onAdClosed(BannerAd ad);

        void onAdClicked(BannerAd ad);
    }
}
