package unnamed;

/** A product on sale: id, type ("subs" or "inapp"), price and description. */
public class SkuDetails2 {
    public final String productId;
    public final String type;
    public final String price;
    public final String description;

    public SkuDetails2(String productId, String type, String price, String description) {
        this.productId = productId;
        this.type = type;
        this.price = price;
        this.description = description;
    }
}
