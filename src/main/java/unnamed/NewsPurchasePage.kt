package unnamed

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import galvinex.com.news.R
import galvinex.com.news.entity.v2.NewsItem
import org.greenrobot.eventbus.EventBus

/**
 * Pays for a post from the wallet: the post's price and the balance, then the payment; one that
 * goes through is posted as a PurchaseEvent (the wallet posts the new balance).
 */
class NewsPurchasePage {
    companion object {
        fun start(context: Context, news: NewsItem) {
            val wallet = WalletApi()
            AlertDialog.Builder(context)
                .setTitle(news.title)
                .setMessage(context.getString(R.string.credit_balance) + ": " + wallet.creditBalance + " / " + news.price)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok) { _, _ -> pay(context, wallet, news) }
                .show()
        }

        private fun pay(context: Context, wallet: WalletApi, news: NewsItem) {
            val user = LoginChecker(context).getUser() ?: return
            val type = WalletApi.Companion.postType()
            wallet.pay(type, news, news.price, user.userName, user.aviator, false, {
                EventBus.getDefault().post(PurchaseEvent(type, news))
            }, { response ->
                Toast.makeText(context, response?.msg ?: context.getString(R.string.error), Toast.LENGTH_LONG).show()
            })
        }
    }
}
