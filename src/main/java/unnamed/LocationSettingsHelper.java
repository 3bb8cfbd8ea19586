package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens the place chooser (PlaceInputFragment, from the main screens), where the user picks the
 * location for prayer times by hand, as PlaceInputFragment.launcher does; by name, as the chooser
 * is not in the build yet.
 */
public final class LocationSettingsHelper {

    public static void open(Context context) {
        Bundle args = new Bundle();
        args.putInt("from", 1);
        Navigator.Companion.openFragment(context, "unnamed.PlaceInputFragment", 0, args);
    }
}
