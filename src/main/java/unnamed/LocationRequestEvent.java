package unnamed;

/**
 * Posted when the home board asks for a fresh location to load prayer times.
 */
public class LocationRequestEvent {
}
