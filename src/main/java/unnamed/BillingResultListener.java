/*
 * Callback that receives a BillingResult once a billing operation finishes.
 */
package unnamed;

public interface BillingResultListener {
    void onBillingResult(com.android.billingclient.api.BillingResult billingResult);
}
