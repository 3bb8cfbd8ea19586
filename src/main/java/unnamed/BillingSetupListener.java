package unnamed;

import com.android.billingclient.api.BillingResult;

/** Told when the billing client's connection is set up or lost. */
public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
