package unnamed;

/**
 * Stands in for the ad module's class names (galvinex.com.news.ads, not part of this build; ads
 * are not rebuilt): the classes HomepageFactory and the feed's ad rows load by reflection are the
 * app's own banner slot and banner agent.
 */
public final class AdClassNames {

    private AdClassNames() {
    }

    public static String getHomepageFragment() {
        return "unnamed.AdFragment";
    }

    /** The banner agent of an agent type; none for 0 (ads off). */
    public static String getAgentClassName(int agentType) {
        return agentType == 0 ? "" : "unnamed.AdAgentImpl";
    }
}
