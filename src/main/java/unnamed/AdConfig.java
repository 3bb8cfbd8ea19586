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

    public static final RemoteConfigKey keys = remoteConfigKeys;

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

    public boolean getBoolean(String key) {
        return new SolatConfigs(DefaultApplication.getContext()).get(key, false);
    }

    public int getInt(String key) {
        return new SolatConfigs(DefaultApplication.getContext()).get(key, 0);
    }

    /** A remote text value; empty when unset. */
    public String getString(String key) {
        return new SolatConfigs(DefaultApplication.getContext()).get(key, "");
    }

    /** The ad unit id given remotely under an ad slot's key; empty when unset. */
    public String resolveAdId(String slotKey) {
        return new SolatConfigs(DefaultApplication.getContext()).get(slotKey, "");
    }

    /**
     * Names of the remote values; the azan ones list the prayers that open the popup, the sound
     * dialog or the splash.
     */
    public static final class RemoteConfigKey {

        public AdConfig getPrefs() {
            return instance;
        }

        /** How the offline Quran guide shows in the home feed: 0 as a feed card, else as a dialog. */
        public static String homeModeKey() {
            return "home_mode";
        }

        /** The postcard permission card's title, message and image for Indonesian; empty keeps the app's own. */
        public static String permissionCardTitleKey() {
            return "permission_card_title";
        }

        public static String permissionCardContentKey() {
            return "permission_card_content";
        }

        public static String permissionCardImageKey() {
            return "permission_card_image";
        }

        /** Whether the feed's postcard follows at once when storage is granted for the offline Quran. */
        public static String postcardAfterQuranPermissionKey() {
            return "postcard_after_quran_permission";
        }

        /** The languages with an offline Quran to download, separated by ";" (say "en;id"). */
        public static String quranLanguagesKey() {
            return "quran_languages";
        }

        /** Who may post feed photos to the community: 0 nobody, 1 signed-in users, 2 everyone. */
        public static String photoCommunityKey() {
            return "photo_community";
        }

        /** Which layout the premium screen takes (1: the first, under its own header). */
        public static String premiumTypeKey() {
            return "premium_type";
        }

        /** Whether the postcard editor's share opens the system share at once (else the share menu). */
        public static String postcardShareDirectKey() {
            return "postcard_share_direct";
        }

        /** Which layout the go-premium dialog takes (1: the first). */
        public static String goPremiumStyle() {
            return "go_premium_style";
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

        public String slot1Key() {
            return "ad_slot1";
        }

        public String slot2Key() {
            return "ad_slot2";
        }

        public String slot3Key() {
            return "ad_slot3";
        }

        public String slot4Key() {
            return "ad_slot4";
        }

        public String slot5Key() {
            return "ad_slot5";
        }

        public String slot6Key() {
            return "ad_slot6";
        }

        public String slot7Key() {
            return "ad_slot7";
        }

        public String slot8Key() {
            return "ad_slot8";
        }

        public String slot9Key() {
            return "ad_slot9";
        }

        // The azan screen's ads: when an interstitial is loaded and shown, and how the screen ends.

        /** Seconds before a banner slot loads its next ad; 0 or less loads none. */
        public static String reloadKey() {
            return "ad_reload_seconds";
        }

        /** 0: a banner slot loads its next ad after the delay; else it loads first and shows after. */
        public static String reloadMethodKey() {
            return "ad_reload_method";
        }

        public static String adDisplayTarget() {
            return "ad_display_target";
        }

        public static String trackReminderAdDisplayTarget() {
            return "track_reminder_ad_display_target";
        }

        public static String adLoadTimeout() {
            return "ad_load_timeout";
        }

        public static String adWaitTimeout() {
            return "ad_wait_timeout";
        }

        public static String adShowDelay() {
            return "ad_show_delay";
        }

        public static String waitForAdLoaded() {
            return "wait_for_ad_loaded";
        }

        public static String showAdWhenLoaded() {
            return "show_ad_when_loaded";
        }

        /** Which agent shows the interstitial before a poll vote counts; 0 for none. */
        public static String pollAdAgent() {
            return "poll_ad_agent";
        }

        public static String showTrackerOnMute() {
            return "show_tracker_on_mute";
        }

        public static String showSplashOnFinish() {
            return "show_splash_on_finish";
        }

        public static String goHomeOnFinish() {
            return "go_home_on_finish";
        }

        public static String animateBackground() {
            return "animate_background";
        }

        /** The address the offline Quran databases (quran-LANG.db) are downloaded from. */
        public String getQuranUrlKey() {
            return "quran_url";
        }
    }
}
