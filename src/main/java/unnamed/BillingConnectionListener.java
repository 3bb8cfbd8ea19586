/*
 * Reacts to the billing client's setup result by starting a purchase query, either at once or
 * through a RationaleCallback that decides when to run it. Only response code 0 starts anything;
 * other codes and disconnects are ignored.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

class BillingConnectionListener implements BillingSetupListener {
    final ItemsCallback callback;
    final BillingManager manager;
    final RationaleCallback rationale;

    BillingConnectionListener(BillingManager billingManager, RationaleCallback rationaleCallback, ItemsCallback itemsCallback) {
         this.manager = billingManager;
         this.rationale = rationaleCallback;
         this.callback = itemsCallback;
    }


    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == 0) {
            RationaleCallback rationaleCallback = this.rationale;
            if (rationaleCallback != null) {
                // The query is wrapped in a RestoreRunnable so the rationale callback controls
                // whether and when it runs.
                rationaleCallback.proceed(new RestoreRunnable(this));
            } else {
                this.manager.queryPurchases(this.callback);
            }
        }
    }
}
