package unnamed;

/**
 * Stands in for the ad module's class names (galvinex.com.news.ads, not part of this build; ads
 * are not rebuilt). HomepageFactory loads the named class by reflection and, finding none, shows
 * no ad.
 */
public final class AdClassNames {

    private AdClassNames() {
    }

    public static String getHomepageFragment() {
        return "galvinex.com.news.ads.HomepageAdFragment";
    }
}
