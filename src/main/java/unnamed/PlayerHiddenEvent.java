package unnamed;

/**
 * Posted when the verse player panel is swiped away, so the reader hides it.
 */
public final class PlayerHiddenEvent {
}
