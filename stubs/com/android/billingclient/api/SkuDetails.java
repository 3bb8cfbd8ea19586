package com.android.billingclient.api;

/** Stand-in for Google Play Billing's SkuDetails: a product on sale, with d() = SKU, c() = price, e() = type, a() = description. */
public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final String description;

    SkuDetails(String sku, String type, String price, String description) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.description = description;
    }

    public String d() {
        return sku;
    }

    public String e() {
        return type;
    }

    public String c() {
        return price;
    }

    public String a() {
        return description;
    }

    @Override
    public String toString() {
        return sku + " " + price;
    }
}
