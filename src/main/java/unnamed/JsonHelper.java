package unnamed;

import org.json.JSONObject;

/**
 * Null-safe reads from a response: a null object, a missing key or a null value gives null, or 0
 * for numbers.
 */
public final class JsonHelper {
    public static final JsonHelper INSTANCE = new JsonHelper();

    private JsonHelper() {
    }

    public final JSONObject getJsonObject(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optJSONObject(key);
    }

    public final String getString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }

    public final int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }

    public final long getLong(JSONObject json, String key) {
        return json == null ? 0 : json.optLong(key);
    }
}
