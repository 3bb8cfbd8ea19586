package unnamed;

/**
 * Stands in for the ad module's interstitial agents (galvinex.com.news.ads, not part of this
 * build; ads are not rebuilt): only the agent ids HomepageFactory picks an agent by.
 */
public final class InterstitialAd2 {

    private InterstitialAd2() {
    }

    public static int starkAgentId() {
        return 1;
    }
}
