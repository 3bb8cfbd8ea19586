/*
 * Exposes a host Activity and lets callers finish it or track its destruction.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHost {
    Activity getActivity();
    void finishSafely();
    boolean isDestroyed();
    void onDestroyed();
}
