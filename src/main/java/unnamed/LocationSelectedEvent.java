package unnamed;

import android.location.Location;

/**
 * A place the user picked by hand; the location tracker loads prayer times for it.
 */
public final class LocationSelectedEvent {
    private final Location location;

    public LocationSelectedEvent(Location location) {
        this.location = location;
    }

    public final Location getLocation() {
        return this.location;
    }
}
