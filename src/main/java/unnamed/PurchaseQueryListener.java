package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Receives the purchases a device owns, as answered by the billing client. */
public interface PurchaseQueryListener {
    void onPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
