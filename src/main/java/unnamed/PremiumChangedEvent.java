package unnamed;

/** Posted on the event bus when the user becomes premium or stops being premium. */
public class PremiumChangedEvent {
    private final boolean premium;

    public PremiumChangedEvent(boolean premium) {
        this.premium = premium;
    }

    public boolean isPremium() {
        return premium;
    }
}
