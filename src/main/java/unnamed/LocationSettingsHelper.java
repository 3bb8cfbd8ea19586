package unnamed;

import android.content.Context;

/**
 * Opens the place chooser, where the user picks the location for prayer times by hand.
 */
public final class LocationSettingsHelper {

    public static void open(Context context) {
        PlaceInputFragment.launcher.launch(context, 1);
    }
}
