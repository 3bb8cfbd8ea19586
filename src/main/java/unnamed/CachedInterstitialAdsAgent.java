package unnamed;

/**
 * An interstitial agent that keeps its loaded ad for a later screen; release hands the ad back
 * when the screen that asked for it goes without showing it.
 */
public interface CachedInterstitialAdsAgent extends Ad {
    void release();
}
