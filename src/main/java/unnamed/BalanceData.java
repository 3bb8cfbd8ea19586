package unnamed;

/**
 * The wallet balance in a wallet answer.
 */
public class BalanceData {
    private int balance;

    public int getBalance() {
        return balance;
    }
}
