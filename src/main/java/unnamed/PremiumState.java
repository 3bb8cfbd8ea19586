package unnamed;

import android.content.Context;

/** Whether the store knows no purchase of this user at all, as the last purchase check found. */
public final class PremiumState {
    public static final PremiumState INSTANCE = new PremiumState();

    private PremiumState() {
    }

    public void setNoPurchases(Context context, boolean noPurchases) {
        context.getSharedPreferences("premium", Context.MODE_PRIVATE).edit().putBoolean("noPurchases", noPurchases).apply();
    }

    /** True until a check has found a purchase. */
    public boolean hasNoPurchases(Context context) {
        return context.getSharedPreferences("premium", Context.MODE_PRIVATE).getBoolean("noPurchases", true);
    }
}
