/*
 * Shows a three-column grid of six gold top-up packages, fetches store prices for them, and runs
 * the purchase flow from a single button. onViewCreated loads the user, fills the grid, queries
 * prices and resumes any purchase recorded in purchaseManager. Without a user, the button starts a
 * login and queues the purchase in pendingAction, which the LoginEvent handler runs once.
 * startPurchase hands the selected SKU to billingManager, and the purchaseManager callbacks
 * dismiss the progress dialog, call applyLanguage and onTopUpSucceeded, and show a result dialog.
 */
package unnamed

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import galvinex.com.common.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class TopUpFragment : BaseLanguageFragment() {
    private lateinit var recyclerView: RecyclerView
    /**
     * Null until LoginChecker finds a user or a LoginEvent arrives; while null, the top-up button
     * goes through login first.
     */
    var user: UserInfo? = null
        private set
    /**
     * Adapter position of the highlighted package; it starts at 0, so the first package is
     * preselected, and startPurchase buys whatever index this holds.
     */
    var selectedIndex = 0
    private var pendingAction: Runnable? = null
    
    private val purchaseManager = WalletApi()
    /**
     * Lazy because context only exists once the fragment is attached; queryPrices in onViewCreated
     * is the first use.
     */
    private val billingManager by lazy { BillingManager(context!!) }
    private val adapter = object : BaseQuickAdapter<SkuItem, BaseViewHolder>(R.layout.layout_top_up_value) {
        override fun convert(helper: BaseViewHolder, item: SkuItem) {
            helper.setText(R.id.top_up_value, item.gold.toString())
            // Shortens prices containing 000.00, e.g. 10000.00 becomes 10k.
            helper.setText(R.id.top_up_pricing, item.pricing.replace("000.00", "k"))
            
            // Update selection state
            if (selectedIndex == helper.layoutPosition) {
                helper.itemView.setBackgroundResource(R.drawable.checkbox_theme_checked)
                helper.setTextColor(R.id.top_up_value, R.color.white)
                helper.setTextColor(R.id.top_up_pricing, R.color.white)
                helper.setTextColor(R.id.top_up_desc, R.color.white)
            } else {
                helper.itemView.setBackgroundResource(R.drawable.checkbox_theme_unchecked)
                helper.setTextColor(R.id.top_up_value, R.color.theme)
                helper.setTextColor(R.id.top_up_desc, R.color.theme)
                helper.setTextColor(R.id.top_up_pricing, R.color.gray_text)
            }
        }
    }

    fun requestLogin(source: String, action: Runnable) {
        LoginHelper.source.startLogin(context!!, source)
        pendingAction = action
    }

    /**
     * Called after a successful purchase or restore, before the result dialog; the base does
     * nothing.
     */
    open fun onTopUpSucceeded() {
        // Default no-op
    }

    private fun createTopUpItems(): List<SkuItem> {
        return arrayListOf(
            SkuItem(3, "mg_gold_3"),
            SkuItem(33, "mg_gold_33"),
            SkuItem(103, "mg_gold_103"),
            SkuItem(183, "mg_gold_183"),
            SkuItem(343, "mg_gold_343"),
            SkuItem(693, "mg_gold_693")
        )
    }

    private fun setupRecyclerView(items: List<SkuItem>) {
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter.setNewData(items)
        recyclerView.adapter = adapter
        
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // Redrawing every row, not just the tapped one, clears the old highlight.
                selectedIndex = position
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun queryPrices(items: List<SkuItem>) {
        val skuIds = ArrayList<String>()
        val priceMap = HashMap<String, SkuItem>()
        
        items.forEach { item ->
            priceMap[item.skuId] = item
            skuIds.add(item.skuId)
        }
        
        billingManager.showRationale(getHostActivity()) {
            billingManager.requestPermissions(skuIds, "inapp") { details ->
                if (details != null) {
                    details.forEach { detail ->
                        val item = priceMap[detail.productId] ?: return@forEach
                        item.pricing = detail.price
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showLoading() {
        val progressDialog = ProgressDialog.show(getHostActivity(), "", getString(R.string.loading), true, false)
        dialog = progressDialog
        progressDialog.show()
    }

    private fun runPurchase(
        message: NewsEntry,
        gold: Int
    ) {
        val arguments = arguments
        val serializable = arguments?.getSerializable("object")
        // The "object" argument picks the type: UserIdentity gives 2, PostItem gives 4, anything
        // else, including no arguments, gives 1.
        val type = when (serializable) {
            is WalletApi.UserIdentity -> 2
            is WalletApi.PostItem -> 4
            else -> 1
        }
        
        purchaseManager.startPurchase(
            type,
            serializable,
            message.productId,
            message.token,
            user,
            { tokenBalance ->
                if (isDestroyed) return@startPurchase
                dismissProgressDialog()
                // The returned balance goes through applyLanguage, the same call onViewCreated
                // makes with the saved language.
                applyLanguage(tokenBalance)
                onTopUpSucceeded()
                ResultDialog(
                    context!!,
                    R.drawable.ic_topup_succeed,
                    getString(
                        R.string.title_top_up_succeed,
                        gold
                    ),
                    getString(R.string.content_top_up_succeed)
                ).show()
            },
            { errorMessage ->
                if (isDestroyed) return@startPurchase
                dismissProgressDialog()
                ResultDialog(context!!, R.drawable.ic_topup_succeed, getString(R.string.title_top_up_failed),
                    getString(R.string.content_top_up_failed)
                ).show()
            }
        )
    }

    private fun restorePurchase(purchaseItem: String) {
        // Replays the recorded purchase with 0 as the second argument; the success value is shown
        // as the gold count in the title.
        purchaseManager.requestTopUp(
            purchaseItem,
            0,
            { gold ->
                if (isDestroyed) return@requestTopUp
                dismissProgressDialog()
                applyLanguage(gold)
                onTopUpSucceeded()
                ResultDialog(
                    context!!,
                    R.drawable.ic_topup_succeed,
                    getString(
                        R.string.title_top_up_succeed,
                        gold
                    ),
                    getString(R.string.content_top_up_succeed)
                ).show()
            },
            { errorMessage ->
                if (isDestroyed) return@requestTopUp
                dismissProgressDialog()
                ResultDialog(context!!, R.drawable.ic_topup_succeed, getString(R.string.title_top_up_failed),
                    getString(R.string.content_top_up_failed)
                ).show()
            }
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so LoginEvent is only handled while the views
        // exist.
        EventBus.getDefault().register(this)
        
        // Initialize views
        recyclerView = view.findViewById(R.id.recyclerView)
        user = LoginChecker(context!!).getUser()
        
        // Setup UI
        applyLanguage(getSavedLanguage())
        
        // Setup RecyclerView
        val items = createTopUpItems()
        setupRecyclerView(items)
        queryPrices(items)
        
        // Setup Purchase Button
        view.findViewById<View>(R.id.btn_top_up).setOnClickListener {
            if (user == null) {
                requestLogin(LoginHelper.source.getTopUpSource()) {
                    startPurchase()
                }
            } else {
                startPurchase()
            }
        }
        
        // Check for pending purchases
        val purchaseItem = purchaseManager.purchaseItem
        // A non-null purchaseItem is logged as refreshTopup and restored with the loading dialog
        // shown.
        if (purchaseItem != null) {
            AnalyticsHelper.tracker.logEvent(context!!, "refreshTopup")
            showLoading()
            restorePurchase(purchaseItem)
        }
    }
    
    private fun startPurchase() {
        val item = adapter.getItem(selectedIndex)
        showLoading()
        
        // onResult only dismisses the loading dialog; onError with a non-null entry continues to
        // runPurchase, whose callbacks then close the dialog.
        billingManager.handlePermission(item.skuId, object : ResultCallback3 {
            override fun onResult(purchase: NewsEntry?, responseCode: Int) {
                dismissProgressDialog()
            }
            
            override fun onError(purchase: NewsEntry?) {
                if (purchase != null) {
                    runPurchase(purchase, item.gold)
                }
            }
        })
    }

    @Subscribe
    fun onUserLogin(event: LoginEvent) {
        user = event.getUser()
        
        // Runs the queued action once, e.g. startPurchase after a login started from the button,
        // then clears it so later login events don't repeat it.
        pendingAction?.run()
        pendingAction = null
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
