package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Premium state on this device: set after a confirmed purchase; premium users, and a device within
 * the ad-free period the backend gave it, see no ads. Purchasing can be switched off by the app
 * environment.
 */
public class PremiumPrefs {

    private final SharedPreferences prefs;

    public PremiumPrefs(Context context) {
        prefs = context.getSharedPreferences("premium", Context.MODE_PRIVATE);
    }

    public boolean isPremium() {
        return prefs.getBoolean("premium", false);
    }

    public void setPremium(boolean premium) {
        prefs.edit().putBoolean("premium", premium).apply();
    }

    public boolean isAdDisabled() {
        return isPremium() || System.currentTimeMillis() < prefs.getLong("adFreeUntil", 0);
    }

    public void setAdFreeUntil(long time) {
        prefs.edit().putLong("adFreeUntil", time).apply();
    }

    public boolean isPurchaseEnabled() {
        return prefs.getBoolean("purchaseEnabled", true);
    }

    public void setPurchaseEnabled(boolean enabled) {
        prefs.edit().putBoolean("purchaseEnabled", enabled).apply();
    }
}
