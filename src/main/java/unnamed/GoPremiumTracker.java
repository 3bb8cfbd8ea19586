package unnamed;

import android.content.Context;

/** Records what the user does with the go-premium dialog (shown, invite). */
public final class GoPremiumTracker {
    public static final GoPremiumTracker INSTANCE = new GoPremiumTracker();

    private GoPremiumTracker() {
    }

    public void track(Context context, String action) {
        Analytics.trackEvent(context, "GoPremiumDialog", action);
    }
}
