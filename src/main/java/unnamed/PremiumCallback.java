package unnamed;

/** Told whether the user is premium. */
public interface PremiumCallback {
    void onResult(boolean isPremium);
}
