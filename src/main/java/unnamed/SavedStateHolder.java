/*
 * A Lifecycled type that also exposes an AndroidX SavedStateRegistry.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateHolder extends Lifecycled {
    SavedStateRegistry getSavedStateRegistry();
}
