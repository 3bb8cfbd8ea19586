package unnamed

import android.app.AlertDialog
import android.content.Context
import galvinex.com.news.R

/**
 * The wallet's credit balance, as the wallet last learned it.
 */
class CreditBalancePage {
    companion object {
        fun launch(context: Context) {
            AlertDialog.Builder(context)
                .setTitle(R.string.credit_balance)
                .setMessage(WalletApi().creditBalance.toString())
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }
}
