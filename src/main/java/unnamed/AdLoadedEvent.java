package unnamed;

/**
 * Posted on the event bus when an ad has loaded.
 */
public final class AdLoadedEvent {
}
