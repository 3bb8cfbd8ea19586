package unnamed;

import android.content.Context;

/**
 * An interstitial ad of one of the ad agents: set up with its unit id, loaded, then shown once
 * loaded.
 */
public interface Ad {

    void init(Context context, String adUnitId);

    boolean isLoaded();

    void load(AdLoadListener listener);

    boolean show(AdShowListener listener);

    void destroy();

    interface AdLoadListener {
        void onFailed(String msg);

        void onLoaded(Ad ad);
    }

    interface AdShowListener {
        void onShown(Ad ad);
    }
}
