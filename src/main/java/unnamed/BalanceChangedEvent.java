package unnamed;

/**
 * Posted when the wallet learns a new balance.
 */
public class BalanceChangedEvent {
    private final int balance;

    public BalanceChangedEvent(int balance) {
        this.balance = balance;
    }
}
