package common.ie;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app environment sent by the server (AppEnvLoader stores each entry as text) and read back
 * typed after the default given: Boolean, Integer, Long or String.
 */
public class SolatConfigs {

    private final SharedPreferences prefs;

    public SolatConfigs(Context context) {
        prefs = context.getSharedPreferences("solat_configs", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(value);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(value);
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(value);
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return (T) value;
    }

    /** Counts one more under the key, from defaultValue when unset, and gives the new count. */
    public int updateInt(String key, int defaultValue) {
        int count = get(key, defaultValue) + 1;
        put(key, String.valueOf(count));
        return count;
    }

    /** Same as get, for Kotlin callers. */
    public <T> T doGet(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * Names of the environment entries the app reads.
     */
    public static final class Keys {

        public static final Keys INSTANCE = new Keys();
        public static final Companion Companion = new Companion();

        public static final String postcardGuideKey = "postcard_guide";
        public static final String postcardWithoutPermissionKey = "postcard_without_permission";

        public String getNewsEnabledKey() {
            return "news_enabled";
        }

        public String getNamesAudioUrlKey() {
            return "names_audio_url";
        }

        public String getCertificateKey() {
            return "certificate";
        }

        public String dateKey() {
            return "date";
        }

        public String purchaseEnabledKey() {
            return "purchase_enabled";
        }

        public static final class Companion {

            /** Seconds between two prayer-time requests. */
            public String windowKey() {
                return "pray_time_window";
            }

            public String maxRetryKey() {
                return "pray_time_max_retry";
            }
        }
    }

    public enum Key {
        QURAN_AUDIO_CACHE("quran_audio_cache");

        private final String key;

        Key(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
