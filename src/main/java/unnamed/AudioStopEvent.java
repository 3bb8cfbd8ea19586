package unnamed;

/**
 * Posted when the user stops a verse's audio.
 */
public final class AudioStopEvent {
}
