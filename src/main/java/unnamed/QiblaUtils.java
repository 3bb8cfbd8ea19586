/*
 * Computes the initial great-circle bearing, in degrees, from a location to fixed Makkah
 * coordinates.
 */
package unnamed;

import android.location.Location;

public class QiblaUtils {

    private static final double MAKAH_LAT = 21.42667;
    private static final double MAKAH_LONG = 39.82611;

    private static double toRadians(double deg) {
        return deg * Math.PI / 180.0;
    }

    private static double toDegrees(double rad) {
        return rad * 180.0 / Math.PI;
    }

    public static double calculateDirection(Location from) {
        // A null location yields 0, the same value as due north.
        if (from == null) return 0;

        double latitude = from.getLatitude();
        double longitude = from.getLongitude();

        // Initial bearing from the given location towards Makkah
        double latQiblahRadians = toRadians(MAKAH_LAT);
        // Longitude difference towards Makkah; for example, from longitude 3.0 it is 36.82611
        // degrees before conversion.
        double longQiblahRadians = toRadians(MAKAH_LONG - longitude);
        double degrees = toDegrees(Math.atan2(
                Math.cos(latQiblahRadians) * Math.sin(longQiblahRadians),
                (Math.cos(toRadians(latitude)) * Math.sin(latQiblahRadians))
                        - (Math.sin(toRadians(latitude)) * Math.cos(latQiblahRadians)
                        * Math.cos(longQiblahRadians))));
        new StringBuilder().append("caculateDirection: ").append(degrees);
        // atan2 gives -180 to 180 measured clockwise from north, so westward bearings come out
        // negative.
        return degrees;
    }
}
