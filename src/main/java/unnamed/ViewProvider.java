/*
 * Supplies a View together with readiness and visibility flags.
 */
package unnamed;

import android.view.View;

/**
 * Provides a View.
 */
public interface ViewProvider {
    boolean isReady();

    boolean isVisible();

    View getView();
}
