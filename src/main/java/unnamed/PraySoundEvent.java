package unnamed;

/**
 * Posted when a prayer's sound mode changes: sound is the key of that prayer, or null when the
 * mode of all prayers changed at once.
 */
public class PraySoundEvent {
    public final String sound;

    public PraySoundEvent(String sound) {
        this.sound = sound;
    }

    public String getSound() {
        return sound;
    }
}
