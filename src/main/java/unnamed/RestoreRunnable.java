/*
 * Deferred purchase query: when run, it asks the listener's BillingManager to query purchases and
 * deliver them to the listener's ItemsCallback.
 */
package unnamed;

class RestoreRunnable implements Runnable {
    final BillingConnectionListener listener;

    RestoreRunnable(BillingConnectionListener billingConnectionListener) {
         this.listener = billingConnectionListener;
    }

    @Override
    public void run() {
        BillingConnectionListener billingConnectionListener = this.listener;
        billingConnectionListener.manager.queryPurchases(billingConnectionListener.callback);
    }
}
