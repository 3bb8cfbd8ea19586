package unnamed;

/**
 * Asks the prayer-time screens to request the location permission and then load.
 */
public class RequestPermissionEvent {
}
