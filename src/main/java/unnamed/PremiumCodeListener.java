package unnamed;

/** Told what the server says of a premium code: valid, with its subscription state and expiry, or why not. */
public interface PremiumCodeListener {
    void onSuccess(String premiumCode, boolean activeSubscription, String premiumExpiredTime);

    void onError(String msg);
}
