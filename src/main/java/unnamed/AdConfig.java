package unnamed;

/**
 * Remote ad configuration. Per-configuration records (such as the last interstitial time) are kept
 * under its key.
 */
public class AdConfig {

    public static final AdConfig instance = new AdConfig();

    /** Only the built-in configuration exists; its key is empty. */
    private String key = "";

    public String getKey() {
        return key;
    }
}
