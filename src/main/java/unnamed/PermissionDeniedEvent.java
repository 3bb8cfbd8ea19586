package unnamed;

/**
 * Posted when the user denies the location permission on the prayer-times screen.
 */
public class PermissionDeniedEvent {
}
