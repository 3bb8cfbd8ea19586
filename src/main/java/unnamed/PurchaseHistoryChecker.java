/*
 * Connects to billing and reduces the purchase list to one premium yes/no. checkPurchases is
 * checkPurchasesWith without a rationale listener. When startConnection delivers items, a null or
 * empty list records "no purchases" in PremiumState and reports false. Otherwise it clears that
 * flag and reports whether any purchase qualifies.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class PurchaseHistoryChecker extends BillingManager {
   public PurchaseHistoryChecker(Context context) {
      super(context);
   }

   public void checkPurchases(Activity activity, PremiumCallback callback) {
      this.checkPurchasesWith(activity, null, callback);
   }

   public void checkPurchasesWith(final Activity activity, RationaleCallback listener, final PremiumCallback callback) {
      this.startConnection(activity, new ItemsCallback() {
         @Override
         public void onItemsReady(List<NewsEntry> purchases) {
            BillingLog.log("init history updated: " + (purchases == null ? 0 : purchases.size()));
            if (purchases != null && !purchases.isEmpty()) {
               boolean premium = false;
               for (NewsEntry purchase : purchases) {
                  // A purchase counts when its id starts with mg_premium and either it is active,
                  // or it is mg_premium_eternal while isRestricted() is false. An inactive id such
                  // as mg_premium_month does not count. The loop keeps going so every purchase is
                  // logged.
                  if (purchase.productId.startsWith("mg_premium") && (purchase.productId.equals("mg_premium_eternal") && !DateUtils3.isRestricted() || purchase.active)) {
                     premium = true;
                  }

                  BillingLog.log("BMWrapper purchased: " + purchase.productId + "->" + purchase.active);
               }

               // The flag is cleared whenever any purchase exists, even if none is premium.
               PremiumState.INSTANCE.setNoPurchases(activity, false);
               callback.onResult(premium);
            } else {
               BillingLog.log("purchase null");
               PremiumState.INSTANCE.setNoPurchases(activity, true);
               callback.onResult(false);
            }
         }
      }, listener);
   }
}
