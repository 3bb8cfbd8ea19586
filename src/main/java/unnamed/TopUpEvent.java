package unnamed;

/**
 * Posted when a top-up went through, with the new balance.
 */
public class TopUpEvent {
    private final int balance;

    public TopUpEvent(int balance) {
        this.balance = balance;
    }

    public int getBalance() {
        return balance;
    }
}
