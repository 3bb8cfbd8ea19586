/*
 * The purchase state is always 1, purchased, unlike the real Purchase, whose state comes from its
 * JSON and may be pending.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Stand-in for Google Play Billing's Purchase: a = original JSON, b = order id, c = signature,
 * e = purchase token; state 1 = purchased.
 */
public class Purchase {
    final String sku;
    final String orderId;
    final String token;
    final boolean autoRenewing;
    boolean acknowledged;

    Purchase(String sku, String orderId, String token, boolean autoRenewing) {
        this.sku = sku;
        this.orderId = orderId;
        this.token = token;
        this.autoRenewing = autoRenewing;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    public int getPurchaseState() {
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String a() {
        return "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
    }

    public String b() {
        return orderId;
    }

    /** The stand-in store signs nothing. */
    public String c() {
        return "";
    }

    public String e() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a();
    }
}
