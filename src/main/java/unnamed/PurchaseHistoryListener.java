package unnamed;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/** Callback to receive the purchase history response. */
public interface PurchaseHistoryListener {
  /** @param billingResult Result of the purchase history request. */
  void onPurchaseHistoryResponse(
      com.android.billingclient.api.BillingResult billingResult,
      List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
