/*
 * Value holder for a chosen place: its name, state, zone and country strings plus an Android
 * Location, all set once in the constructor. PlaceInputFragment copies country, state and zone
 * into a SimpleAddress and posts the location.
 */
package unnamed;

import android.location.Location;

public final class PlaceInfo {
    private final String name;
    private final String state;
    private final String zone;
    private final String country;
    private final Location location;

    public PlaceInfo(String name, String state, String zone, String country, Location location) {
        this.name = name;
        this.state = state;
        this.zone = zone;
        this.country = country;
        this.location = location;
    }

    public final String getCountry() {
        return this.country;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final String getName() {
        return this.name;
    }

    public final String getState() {
        return this.state;
    }

    public final String getZone() {
        return this.zone;
    }
}
