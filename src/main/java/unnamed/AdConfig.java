package unnamed;

import common.ie.SolatConfigs;

import csu.org.dependency.volley.DefaultApplication;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Remote ad configuration. Per-configuration records (such as the last interstitial time) are kept
 * under its key.
 */
public class AdConfig {

    public static final AdConfig instance = new AdConfig();

    public static final RemoteConfigKey remoteConfigKeys = new RemoteConfigKey();

    /** Only the built-in configuration exists; its key is empty. */
    private String key = "";

    public String getKey() {
        return key;
    }

    /**
     * A remote value that lists names separated by ";" (prayer keys, say); empty when unset.
     */
    public Set<String> getStringSet(String key) {
        String value = new SolatConfigs(DefaultApplication.getContext()).get(key, "");
        return value.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(value.split(";")));
    }

    /**
     * Names of the remote values; the azan ones list the prayers that open the popup, the sound
     * dialog or the splash.
     */
    public static final class RemoteConfigKey {

        public AdConfig getPrefs() {
            return instance;
        }

        public String getKeyPopup() {
            return "azan_popup";
        }

        public String getKeySoundDialog() {
            return "azan_sound_dialog";
        }

        public String getKeySplash() {
            return "azan_splash";
        }
    }
}
