/*
 * Holds one Location, rejected if null, and getLocation returns that same object.
 */
package unnamed;

import android.location.Location;
import kotlin.jvm.internal.Intrinsics;

public final class LocationHolder {
    private final Location location;

    public LocationHolder(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }

    public final Location getLocation() {
        return this.location;
    }
}
