package unnamed;

/**
 * Posted when the Quran player has been slid out of sight.
 */
public class PlayerHiddenEvent {
}
