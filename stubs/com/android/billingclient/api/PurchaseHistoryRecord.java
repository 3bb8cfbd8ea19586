package com.android.billingclient.api;

import java.util.ArrayList;

/** Stand-in for Google Play Billing's PurchaseHistoryRecord: a = original JSON, b = signature, c = purchase token. */
public class PurchaseHistoryRecord {
    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) {
        this.purchase = purchase;
    }

    public ArrayList<String> getSkus() {
        return purchase.getSkus();
    }

    public String a() {
        return purchase.a();
    }

    public String b() {
        return purchase.c();
    }

    public String c() {
        return purchase.e();
    }
}
