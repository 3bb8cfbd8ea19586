/*
 * Unlike the real client, this one reaches no Play service: newBuilder ignores its context, setup
 * always reports OK, and a purchase flow opens no screen.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BillingResultListener;
import unnamed.BillingSetupListener;
import unnamed.PurchaseHistoryListener;
import unnamed.PurchaseQueryListener;
import unnamed.PurchaseUpdateListener;
import unnamed.SkuDetailsCallback;

/**
 * Stand-in for Google Play Billing's BillingClient (the SKU-based API), taking the listener types
 * the app's code hands it. It talks to a store kept in this process: the products on sale (the
 * SKUs the app sells) and what this device owns, which is nothing. Nobody pays here: a purchase
 * flow ends as cancelled by the user. Answers come later on the main thread, as from the real
 * service.
 */
public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    /**
     * Nothing in this stub ever adds to this list, unlike a device's real purchases, so both
     * purchase queries always answer with empty lists and a connected acknowledgePurchase always
     * answers ITEM_NOT_OWNED.
     */
    private static final List<Purchase> owned = new ArrayList<>();

    static {
        product("mg_premium_sub_monthly", "subs", "USD 2.99", "Premium, one month");
        product("mg_premium_sub_yearly", "subs", "USD 19.99", "Premium, one year");
        product("mg_premium_eternal", "inapp", "USD 49.99", "Premium for ever");
        product("mg_gold_3", "inapp", "USD 0.99", "3 gold");
        product("mg_gold_33", "inapp", "USD 9.99", "33 gold");
        product("mg_gold_103", "inapp", "USD 29.99", "103 gold");
        product("mg_gold_183", "inapp", "USD 49.99", "183 gold");
        product("mg_gold_343", "inapp", "USD 89.99", "343 gold");
        product("mg_gold_693", "inapp", "USD 179.99", "693 gold");
    }

    private static void product(String sku, String type, String price, String description) {
        products.put(sku, new SkuDetails(sku, type, price, description));
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchaseUpdateListener purchaseListener;
    private boolean connected;

    private BillingClient(PurchaseUpdateListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchaseUpdateListener listener;

        public Builder setListener(PurchaseUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingSetupListener listener) {
        connected = true;
        handler.post(() -> listener.onBillingSetupFinished(new BillingResult(OK)));
    }

    public void endConnection() {
        connected = false;
        handler.removeCallbacksAndMessages(null);
    }

    private BillingResult result() {
        return new BillingResult(connected ? OK : SERVICE_DISCONNECTED);
    }

    /** The owned purchases of the type (for subscriptions: those still running). */
    public void queryPurchasesAsync(String type, final PurchaseQueryListener listener) {
        final BillingResult result = result();
        final List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (type.equals(products.get(purchase.sku).e())) {
                list.add(purchase);
            }
        }
        handler.post(() -> listener.onPurchasesResponse(result, list));
    }

    public void queryPurchaseHistoryAsync(String type, final PurchaseHistoryListener listener) {
        final BillingResult result = result();
        final List<PurchaseHistoryRecord> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (type.equals(products.get(purchase.sku).e())) {
                list.add(new PurchaseHistoryRecord(purchase));
            }
        }
        handler.post(() -> listener.onPurchaseHistoryResponse(result, list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsCallback listener) {
        final BillingResult result = result();
        final List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.e().equals(params.type)) {
                list.add(details);
            }
        }
        handler.post(() -> listener.onSkuDetailsResponse(result, list));
    }

    /** Starts the purchase flow; its outcome reaches the purchase listener afterwards. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(SERVICE_DISCONNECTED);
        }
        final SkuDetails details = params.skuDetails;
        if (details == null || products.get(details.d()) == null) {
            return new BillingResult(ITEM_UNAVAILABLE);
        }
        // The real client opens the purchase screen here; this stub only reports USER_CANCELED to
        // the purchase listener, with null for the purchase list, so no purchase ever succeeds.
        handler.post(() -> {
            purchaseListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null);
        });
        return new BillingResult(OK);
    }

    public void acknowledgePurchase(AcknowledgeParams params, final BillingResultListener listener) {
        int code = ITEM_NOT_OWNED;
        for (Purchase purchase : owned) {
            if (purchase.token.equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = OK;
            }
        }
        final BillingResult result = connected ? new BillingResult(code) : result();
        handler.post(() -> listener.onBillingResult(result));
    }
}
