package unnamed;

/** A purchase as billing reports it: product, order, token, price and its state. */
public class NewsEntry {
    public String productId;
    public String orderId;
    public String token;
    public String price;
    public boolean autoRenewing;
    /** A subscription that is still running. */
    public boolean active;
    /** Paid for. */
    public boolean purchased;

    public NewsEntry(String productId, String orderId, String token) {
        this.productId = productId;
        this.orderId = orderId;
        this.token = token;
    }
}
