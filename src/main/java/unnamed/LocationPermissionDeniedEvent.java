package unnamed;

/**
 * Posted when the user denies the location permission on the home board.
 */
public class LocationPermissionDeniedEvent {
}
