/*
 * Creates the app's sync account only when no account of ACCOUNT_TYPE exists. The account is named
 * after the app and marked syncable, with automatic sync and a periodic sync for the provider
 * authority. If an account already exists, the call only logs.
 */
package unnamed

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import com.galvinex.praytime.R

class SyncAccountHelper {
    companion object {
        @JvmStatic
        val ACCOUNT_TYPE: String  = "com.galvinex.solat.authentication.sync"

        fun addAccount(context: Context) {
            Logger2.log("SyncAccountHelper", "try adding")
            val accountManager = context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
            val accounts = accountManager.getAccountsByType(ACCOUNT_TYPE)
            if(accounts.isEmpty()) {
                Logger2.log("SyncAccountHelper", "do add")
                try {
                    val account = Account(context.getString(R.string.app_name), ACCOUNT_TYPE)
                    accountManager.addAccountExplicitly(account, "solat", null)
                    val bundle = Bundle()
                    ContentResolver.setIsSyncable(account, "com.galvinex.solat.account.provide", 1)
                    ContentResolver.setSyncAutomatically(account, "com.galvinex.solat.account.provide", true)
                    // The period is in seconds, so 3600L schedules an hourly sync with empty
                    // extras.
                    ContentResolver.addPeriodicSync(account, "com.galvinex.solat.account.provide", bundle, 3600L)
                } catch (t : Exception) {
                    t.printStackTrace()
                }
            }
        }
    }
}
