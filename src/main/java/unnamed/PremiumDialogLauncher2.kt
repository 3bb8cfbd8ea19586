/*
 * Creates a BillingDialog by reflection and shows it as a PremiumDialogLauncher.
 */
package unnamed

import android.app.Activity
import galvinex.com.mplus.billing.BillingDialog

class PremiumDialogLauncher2 {
    companion object {

        fun show2(context: Activity, premiumCallback: PremiumCallback) {
            try {
                BillingDialog::class.java.newInstance()
                    .let {
                        // A failed creation or a failed cast throws, and the catch below prints
                        // and swallows it.
                        it as PremiumDialogLauncher
                        it.show(context, premiumCallback)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
