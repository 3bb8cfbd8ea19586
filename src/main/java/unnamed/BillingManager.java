/*
 * Wraps a Play Billing client. startConnection builds the client and registers the purchase
 * listener, requestPermissions loads SKU details into skuDetailsCache, handlePermission launches a
 * purchase flow and parks its callback in pendingCallbacks keyed by SKU, and the purchase listener
 * later resolves that callback. queryPurchases gathers in-app history and current subscriptions
 * into one list of NewsEntry items. Prices on converted items come from the cache, and methods
 * that use billingClient need startConnection to have run first, because it is only assigned
 * there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.android.billingclient.api.AcknowledgeParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements PermissionHelper {

    protected Activity activity;
    private BillingClient billingClient;
    protected SharedPreferences preferences;
    /**
     * Insertion-ordered so the purchase listener can treat the last key as the most recently
     * started purchase; putting an existing SKU again keeps its original position.
     */
    private Map<String, ResultCallback3> pendingCallbacks = new LinkedHashMap<>();

    /**
     * Created on the thread that constructs the manager, so posted results are delivered on that
     * thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Filled by requestPermissions and keyed by SkuDetails.d(); read by handlePermission to launch
     * flows and by the item converters for prices.
     */
    private HashMap<String, SkuDetails> skuDetailsCache = new HashMap<>();

    public BillingManager(Context context) {
        preferences = context.getSharedPreferences("purchases", 0);
    }

    /**
     * On success the subscriptions are converted and their callback posted through
     * processPurchases; on failure the callback gets null directly, without the handler.
     */
    private void querySubscriptions(final ItemsCallback callback) {
        billingClient.queryPurchasesAsync("subs", new PurchaseQueryListener() {
            @Override
            public void onPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() == 0 && list != null) {
                    BillingLog.log("subs update by history: " + list.size());
                    processPurchases(list, callback);

                } else {
                    callback.onItemsReady(null);
                }
            }
        });
    }

    /**
     * Only a purchase in state 1 that is not yet acknowledged is acknowledged, and the callback's
     * onError receives the converted item once the acknowledge response arrives, whatever its
     * code. For any other purchase no callback is made.
     */
    private void acknowledgePurchase(final Purchase purchase, final ResultCallback3 callback) {
        BillingLog.log("acknowledging...");
        if( purchase.getPurchaseState() == 1) {
            if(!purchase.isAcknowledged()) {
                AcknowledgeParams acknowledgeParams =
                        AcknowledgeParams.newBuilder()
                                .setPurchaseToken(purchase.e())
                                .build();
                billingClient.acknowledgePurchase(acknowledgeParams,
                        new BillingResultListener() {
                            @Override
                            public void onBillingResult(BillingResult billingResult) {
                                BillingLog.log("onAcknowledgePurchaseResponse: "+billingResult.getResponseCode());
                                callback.onError(toPurchaseItem(purchase));
                            }
                });
            }
        }
    }

    /**
     * Chains the in-app history query and then the subscription query, so they run one after the
     * other and in-app items come first in the combined list. A null result from either side adds
     * nothing, so the callback always gets a non-null list, possibly empty.
     */
    final void queryPurchases(final ItemsCallback callback) {
        this.queryInAppPurchases(new ItemsCallback() {
            @Override
            public void onItemsReady(final List<NewsEntry> inAppItems) {
                final List<NewsEntry> purchases = new ArrayList<>();
                if (inAppItems != null) {
                    purchases.addAll(inAppItems);
                }

                BillingManager.this.querySubscriptions(new ItemsCallback() {
                    @Override
                    public void onItemsReady(List<NewsEntry> subItems) {
                        if (subItems != null) {
                            purchases.addAll(subItems);
                        }

                        callback.onItemsReady(purchases);
                    }
                });
            }
        });
    }

    /**
     * Keeps mapped codes negative and apart from raw ones. Negative codes shift down by 20 (-1
     * gives -21), and all others become -code-10 (7 gives -17, 0 gives -10).
     */
    private int mapErrorCode(int errorCode) {
        if(errorCode<0) {
            return errorCode - 20;
        }
        return -errorCode - 10;
    }

    /**
     * Only purchases started through handlePermission have a pending callback, so updates for any
     * other SKU are dropped without a report.
     */
    private void onPurchaseResult(final Purchase purchase, int responseCode) {
        String sku = this.getSku(purchase);
        final ResultCallback3 callback = this.pendingCallbacks.get(sku);
        if (callback == null) {
            return;
        }
        BillingLog.log("sku: "+this.getSku(purchase) + "\n" +
                "isAcknowledged:" + purchase.isAcknowledged() + "\n" +
                "isAutoRenewing:" + purchase.isAutoRenewing() + "\n" +
                "getPurchaseState" + purchase.getPurchaseState());

        if (responseCode == 0) {
            BillingLog.log("purchase succeed: " + purchase.toString());
            // On success the callback is answered only through acknowledgePurchase, after the
            // acknowledgement returns.
            this.acknowledgePurchase(purchase, callback);

        } else {
            callback.onResult(this.toPurchaseItem(purchase), mapErrorCode(responseCode));
        }

        // Removed at once even on success, because the acknowledge listener already holds its own
        // reference to the callback.
        this.pendingCallbacks.remove(sku);
    }

    /**
     * Uses the first SKU. Purchased and active are both true only for purchase state 1, and price
     * stays unset when no details are cached for the SKU.
     */
    private NewsEntry toPurchaseItem(Purchase purchase) {
        String sku = this.getSku(purchase);
        NewsEntry item = new NewsEntry(sku, purchase.b(), purchase.e());
        item.autoRenewing = purchase.isAutoRenewing();
        item.purchased = item.active = purchase.getPurchaseState() == 1;
        SkuDetails skuDetails = skuDetailsCache.get(sku);
        if(skuDetails !=null)
            item.price = skuDetails.c();
        return item;
    }

    private NewsEntry toHistoryItem(PurchaseHistoryRecord purchase) {
        String sku = this.getHistorySku(purchase);
        // History records fill the second field with an empty string.
        NewsEntry item = new NewsEntry(sku, "", purchase.c());
        SkuDetails skuDetails = skuDetailsCache.get(sku);
        if(skuDetails !=null)
            item.price = skuDetails.c();
        return item;
    }

    /**
     * Conversion happens on the calling thread and only the callback is posted to the handler; the
     * returned list is the same instance the callback later receives.
     */
    private List<NewsEntry> processPurchases(List<Purchase> purchases, final ItemsCallback callback) {
        final List<NewsEntry> items = new ArrayList<>();
        for (Purchase purchase : purchases) {
            BillingLog.log("purchased: " + this.getSku(purchase) + ": " + purchase.isAutoRenewing() + " "
                    +purchase.a()+ " "+ purchase.e() +": "+purchase.c());
            items.add(this.toPurchaseItem(purchase));
        }

        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onItemsReady(items);
                }
            });
        }

        return items;
    }

    private List<NewsEntry> processHistory(List<PurchaseHistoryRecord> purchases, final ItemsCallback callback) {
        final List<NewsEntry> items = new ArrayList<>();
        for (PurchaseHistoryRecord purchase : purchases) {
            BillingLog.log("purchased: " + this.getHistorySku(purchase) + ": "
                    +purchase.a()+ " "+ purchase.c() +": "+purchase.b());
            items.add(this.toHistoryItem(purchase));
        }

        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onItemsReady(items);
                }
            });
        }

        return items;
    }

    /**
     * A purchase with no SKUs yields "", which then matches no pending callback and no cached
     * details.
     */
    private String getSku(Purchase purchase) {
        ArrayList<String> skuList = purchase.getSkus();
        if(!skuList.isEmpty()) {
            return skuList.get(0);
        }
        return "";
    }

    private String getHistorySku(PurchaseHistoryRecord purchase) {
        ArrayList<String> skuList = purchase.getSkus();
        if(!skuList.isEmpty()) {
            return skuList.get(0);
        }
        return "";
    }

    /**
     * Reads in-app items from purchase history rather than from current purchases; on failure or a
     * null list the callback gets null directly.
     */
    private void queryInAppPurchases(final ItemsCallback callback) {
            billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                    if (billingResult.getResponseCode() == 0 && list != null) {
                        BillingLog.log("in-app update by history: " + list.size());
                        processHistory(list, callback);
                    } else {
                        callback.onItemsReady(null);
                    }
                }
            });
    }

    @Override
    public void requestPermissions(List<String> skuList, final String type, final ItemsListener listener) {
        BillingLog.log("query: " + type);
        SkuDetailsParams.Builder purchaseParams = SkuDetailsParams.newBuilder();
        purchaseParams.setType(type).setSkusList(skuList);

        this.billingClient.querySkuDetailsAsync(purchaseParams.build(), new SkuDetailsCallback() {

            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> items) {
                final int responseCode = billingResult.getResponseCode();
                BillingLog.log("onSkuDetailsResponse " + type + ":" + responseCode + ". size=" + (items == null ? "nil" : items.size()));
                if (responseCode == 0 && items != null && !items.isEmpty()) {
                    final List<SkuDetails2> inAppItems = new ArrayList<>();

                    for (SkuDetails item : items) {
                        BillingLog.log(item.d() + ", " + item.c());
                        inAppItems.add(new SkuDetails2(item.d(), item.e(), item.c(), item.a()));
                        skuDetailsCache.put(item.d(), item);
                    }

                    BillingManager.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onItemsChanged(inAppItems);
                        }
                    });

                } else {
                    BillingManager.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onItemsChanged((List<SkuDetails2>)null);
                        }
                    });
                }

            }
        });
    }

    /** Connects billing; once it is ready the callback decides what is queried. */
    @Override
    public void showRationale(Activity activity, RationaleCallback callback) {
        startConnection(activity, null, callback);
    }

    @Override
    public boolean handlePermission(String sku, ResultCallback3 callback) {
        SkuDetails skuDetails = skuDetailsCache.get(sku);

        BillingLog.log("start startPurchase: "+sku + "->"+skuDetails);

        // Without cached details no flow can be built, so the callback gets the raw code -1 rather
        // than a mapped one.
        if(skuDetails == null) {
            if(callback != null)
                callback.onResult(new NewsEntry(sku, "", ""), -1);
            return false;
        }

        BillingFlowParams param = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        // Uses the activity stored by the last startConnection call.
        BillingResult result = billingClient.launchBillingFlow(activity, param);

        int code = result.getResponseCode();
        BillingLog.log("start startPurchase: "+sku + "->"+code);

        boolean succeed = code == 0;

        // The callback is stored only when the flow launched. A stored null callback is later
        // treated as absent.
        if(succeed) {
            this.pendingCallbacks.put(sku, callback);
        } else if (callback != null) {
            callback.onResult(new NewsEntry(sku, "", ""), mapErrorCode(code));
        }

        return succeed;
    }

    /**
     * Does nothing before startConnection has run, and any Exception thrown while ending the
     * connection is swallowed.
     */
    public void endConnection() {
        if(billingClient !=null) {
            try {
                billingClient.endConnection();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each call builds a new client and replaces the stored client and activity. The callback pair
     * goes to BillingConnectionListener, which starts a query once setup succeeds.
     */
    public void startConnection(Activity activity, final ItemsCallback callback, final RationaleCallback rationaleCallback) {

        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity)
                .setListener(new PurchaseUpdateListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

                        int responseCode = billingResult.getResponseCode();
                        BillingLog.log("update by listener-> "+responseCode);

                        // On success each updated purchase is matched to its pending callback by
                        // SKU.
                        if (responseCode == 0) {
                            if(purchases!=null) {
                                for (Purchase purchase : purchases) {
                                    BillingManager.this.onPurchaseResult(purchase, responseCode);
                                }
                            }
                        } else {
                            // An error carries no purchases, so the SKU is inferred by walking the
                            // key set to its end and keeping the last inserted key.
                            String lastKey="";

                            ResultCallback3 cb = null;

                            // only the most recently started purchase is reported as failed
                            if(pendingCallbacks!=null && !pendingCallbacks.isEmpty()) {
                                for (Iterator iterator = BillingManager.this.pendingCallbacks.keySet().iterator(); iterator.hasNext(); ) {
                                    lastKey = (String) iterator.next();
                                }

                                cb = pendingCallbacks.get(lastKey);
                            }

                            // For example, with pending keys "a" then "b" and code 1, "b" is
                            // reported with -11 and removed, while "a" stays pending.
                            if(cb!=null) {
                                cb.onResult(new NewsEntry(lastKey, "", ""), mapErrorCode(responseCode));
                                pendingCallbacks.remove(lastKey);
                            }
                        }
                    }
                }).enablePendingPurchases().build();

        // Setup is asynchronous, so queries start from the listener only after a code 0 result.
        billingClient.startConnection(new BillingConnectionListener(this, rationaleCallback, callback));
    }
}
