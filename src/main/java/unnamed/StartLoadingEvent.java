package unnamed;

/**
 * Posted when the prayer-times screen starts loading times for the current location.
 */
public class StartLoadingEvent {
}
