package unnamed;

import org.json.JSONObject;

import csu.org.dependency.volley.DefaultApplication;

/**
 * Numbers from the shipped settings file assets/config.json; a missing file or key reads as 0.
 */
public final class JsonLoader {
    private JSONObject config;

    /** The key of the ad shown on a post's detail page. */
    public static String getKey() {
        return "news_detail_ad";
    }

    /** The ad source of the news feed's ad rows. */
    public static String adSourceKey() {
        return "ad_source";
    }

    /** The agent of the news feed's ad rows (AdClassNames.getAgentClassName); 0 shows none. */
    public static String agentTypeKey() {
        return "agent_type";
    }

    public JsonLoader() {
        try {
            config = new JSONObject(CssLoader.load(DefaultApplication.getInstance(), "config.json"));
        } catch (Exception e) {
            config = new JSONObject();
        }
    }

    public int getInt(String key) {
        return config.optInt(key, 0);
    }
}
