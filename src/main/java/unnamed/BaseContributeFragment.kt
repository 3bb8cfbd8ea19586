/*
 * Runs a pay or contribute flow for the item stored under "object" in the fragment arguments, with
 * login and top-up steps in between. setPaymentFrom starts it: a logged-in user goes straight to
 * tryPurchase, otherwise login starts and a LoginEvent later resumes tryPurchase. tryPurchase
 * checks the balance against getCost, first with the cached savedLanguage value and then with a
 * fetched one. If the balance is too low, it opens a top-up dialog and sets waitingTopUp, so the
 * next TopUpEvent retries the purchase once. Events are only received between the EventBus
 * register in onViewCreated and the unregister in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import android.content.DialogInterface
import galvinex.com.news.base.BaseResponse
import galvinex.com.common.R
import galvinex.com.common.base.BaseTerminalActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseContributeFragment : BaseLanguageFragment() {

    /**
     * purchase compares this with contributeSource to choose between contribute and payment
     * wording in its result dialogs.
     */
    private var paymentFrom: String = LoginHelper.source.contributeSource()



    fun goTopUp() {
        log("go top up")
        // Set before the dialog is shown, so any TopUpEvent arriving afterwards resumes the
        // purchase in onTopupSucceed.
        waitingTopUp = true
        // showTopFragment checks isDestroyed when the delayed runnable fires, because the fragment
        // may be gone 200 ms later.
        Handler().postDelayed({ showTopFragment(this) }, 200)
    }

    fun getPaymentFrom(): String {
        return paymentFrom
    }



    /**
     * True only from goTopUp until a TopUpEvent arrives while a user is logged in.
     */
    private var waitingTopUp = false

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onTopupSucceed(event: TopUpEvent) {
        // The balance carried by the event is cached in savedLanguage, which tryPurchase compares
        // with the cost to skip a network fetch.
        savedLanguage = event.getBalance()
        applyLanguage(savedLanguage)

        if (waitingTopUp && loadUser() != null) {
            // Cleared before purchase, so a second TopUpEvent does not pay again; if no user is
            // logged in, the flag stays set for a later event.
            waitingTopUp = false
            purchase(getCost(), loadUser()!!)
        }
    }

    @Subscribe
    fun onUserLogin(event: LoginEvent) {
        val user = event.getUser()
        if (user != null) {
            // This runs for any LoginEvent posted while the view exists, not only for a login that
            // setPaymentFrom started.
            tryPurchase(user)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        EventBus.getDefault().register(this)
    }

    fun setPaymentFrom(mode: String) {
        paymentFrom = mode
        // Only paymentSource logs onMakingPayment; every other mode value is logged as
        // onContributing.
        when (paymentFrom) {
            LoginHelper.source.paymentSource() -> {
                AnalyticsHelper.tracker.logEvent(context!!, "onMakingPayment")
            }
            else -> {
                AnalyticsHelper.tracker.logEvent(context!!, "onContributing")
            }
        }

        val user = loadUser()
        if (user != null) {
            tryPurchase(user)
        } else {
            // The flow continues in onUserLogin once the login posts its LoginEvent.
            LoginHelper.source.startLogin(context!!, mode)
        }
    }

    /**
     * Example with cost 50: a cached balance of 80 pays at once; a cached 20 triggers a fetch,
     * where 60 pays, 30 logs insufficientBalance and opens top-up, and a negative value shows an
     * error toast.
     */
    private fun tryPurchase(user: UserInfo) {
        val cost = getCost()
        if (savedLanguage >= cost) {
            purchase(cost, user)
        } else {
            showProgressDialog()
            WalletApi().fetchBalance { balance: Int ->
                dismissProgressDialog()
                if (balance >= 0) {
                    if (balance >= cost) {
                        purchase(cost, user)
                    } else {
                        AnalyticsHelper.tracker.logEvent(context!!, "insufficientBalance")
                        goTopUp()
                    }
                } else {
                    Toast.makeText(context!!, R.string.error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun loadUser(): UserInfo? {
        // Needs an attached context, because context!! throws otherwise.
        return LoginChecker(context!!).getUser()
    }


    abstract fun getCost(): Int

    open fun onPaymentDone() {}

    private fun showTopFragment(contribute: BaseContributeFragment) {
        if (contribute.isDestroyed) {
            return
        }
        // The dialog gets a copy of this fragment's arguments, so it sees the same "object" entry.
        val topUpFragment = TopUpDialogFragment()
        topUpFragment.setArguments(Bundle(contribute.getArguments()))
        (contribute.getHostActivity() as BaseTerminalActivity).showFragment(topUpFragment)
    }

    /**
     * The result is passed to WalletApi.pay as the per-item amount, while purchase's cost is the
     * total; types that are not listed count as 1.
     */
    open fun getCostOf(`object`: Any): Int {
        return if (`object` is WalletApi.UserIdentity) {
            WalletApi.Companion.contributeType()
        } else if (`object` is WalletApi.PostItem) {
            WalletApi.Companion.postType()
        } else 1
    }

    fun purchase(cost: Int, user: UserInfo) {
        // Only negative totals are rejected, so a cost of 0 still goes to pay.
        if (cost < 0) {
            Toast.makeText(context!!, R.string.invalid_input, Toast.LENGTH_LONG).show()
            return
        }

        // Throws if the arguments lack an "object" entry.
        val `object` = arguments?.getSerializable("object")!!
        val singleCost = getCostOf(`object`)
        showProgressDialog()
        WalletApi().pay(singleCost, `object`, cost, user.userName, user.aviator, false
            , { map: Int ->
                EventBus.getDefault().post(PurchaseEvent(singleCost, `object`))
                // PurchaseEvent is posted before this check, so listeners hear of the payment even
                // when the view is already gone; in that case the progress dialog is left
                // undismissed.
                if (isDestroyed) {
                    return@pay
                }
                dismissProgressDialog()
                ResultDialog(context!!
                    , R.drawable.ic_contribute_succeed
                    , if (getPaymentFrom() == LoginHelper.source.contributeSource()) getString(R.string.title_contribute_succeed, cost) else getString(R.string.title_payment_succeed, cost)
                    , if (getPaymentFrom() == LoginHelper.source.contributeSource()) getString(R.string.content_contribute_succeed) else getString(R.string.content_payment_succeed)
                    , DialogInterface.OnDismissListener { hostActivity?.finish() }).show()
            }) { error: BaseResponse? ->
            if (isDestroyed) {
                return@pay
            }
            dismissProgressDialog()

            // Status 110806 is reported as already purchased and also posts PurchaseEvent; other
            // errors show the server message, or a default failure title when msg is null.
            val title: String = if (error != null && error.status == 110806) {
                EventBus.getDefault().post(PurchaseEvent(singleCost, `object`))
                getString(R.string.has_already_purchased)
            } else {
                error?.msg ?: if (getPaymentFrom() == LoginHelper.source.contributeSource()) getString(R.string.title_contribute_failed) else getString(R.string.title_payment_failed)
            }
            ResultDialog(context!!
                , R.drawable.ic_insufficient_gold
                , title
                , getString(R.string.content_contribute_failed)
                , DialogInterface.OnDismissListener { this@BaseContributeFragment.onPaymentDone() }).show()
        }
    }
}
