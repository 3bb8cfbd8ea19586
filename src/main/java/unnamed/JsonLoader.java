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
