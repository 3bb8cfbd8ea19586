package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the user may use: a purchase made on this device (PremiumPrefs), or a premium code that
 * the server confirmed, kept with its expiry time and whether its subscription is active.
 */
public class AccessChecker {
    /** The form of a premium code's expiry time, as the server gives it. */
    public static final String EXPIRY_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Context context;
    private final SharedPreferences prefs;

    public AccessChecker(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("premium_code", Context.MODE_PRIVATE);
    }

    public void savePremiumCode(String code, String expiredTime, boolean activeSubscription) {
        prefs.edit().putString("code", code).putString("expiredTime", expiredTime)
                .putBoolean("active", activeSubscription).apply();
    }

    public String getPremiumCode() {
        return prefs.getString("code", "");
    }

    public String getPremiumCodeExpiredTime() {
        return prefs.getString("expiredTime", "");
    }

    /** Milliseconds until the premium code expires; 0 or less once it has, or without a code. */
    private long timeLeft() {
        if (getPremiumCode().isEmpty()) {
            return 0;
        }
        try {
            Date expiry = new SimpleDateFormat(EXPIRY_FORMAT, Locale.US).parse(getPremiumCodeExpiredTime());
            return expiry.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A premium code whose subscription is active and not yet expired. */
    public boolean isSubscriptionActive() {
        return prefs.getBoolean("active", false) && timeLeft() > 0;
    }

    public boolean isSubscribed() {
        return isSubscriptionActive();
    }

    public boolean isPurchased() {
        return new PremiumPrefs(context).isPremium();
    }

    public boolean isAdDisabled() {
        return isSubscribed() || isPurchased();
    }

    /** Whole days left of the premium code, a started day counting as one. */
    public int getRemainingDays() {
        long left = timeLeft();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    /** A trial is for those who never bought: no purchase known and no premium now. */
    public boolean isTrialAllowed() {
        return PremiumState.INSTANCE.hasNoPurchases(context) && !isSubscribed() && !isPurchased();
    }

    /** Premium was had (a premium code, or a purchase the store knows) and is had no more. */
    public boolean isExpired() {
        boolean hadPremium = !getPremiumCode().isEmpty() || !PremiumState.INSTANCE.hasNoPurchases(context);
        return hadPremium && !isSubscribed() && !isPurchased();
    }
}
