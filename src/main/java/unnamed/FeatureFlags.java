package unnamed;

import common.ie.SolatConfigs;

import csu.org.dependency.volley.DefaultApplication;

/**
 * Features the server's app environment turns on (SolatConfigs); each is off until it says so.
 */
public final class FeatureFlags {

    public static final Flag quranRulesEnabled = new Flag("quran_rules_enabled");

    public static final class Flag {
        private final String key;

        Flag(String key) {
            this.key = key;
        }

        public boolean isEnabled() {
            return new SolatConfigs(DefaultApplication.getContext()).get(key, Boolean.FALSE);
        }
    }
}
