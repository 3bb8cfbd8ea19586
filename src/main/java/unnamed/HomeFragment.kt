/*
 * Drives a home screen with a collapsing app bar, a slim home bar that fades in as the header
 * collapses, a floating button that toggles a grid of all features, and a prayer time strip that
 * scrolls by itself. onViewCreated must bind every lateinit view, create the adapter and register
 * with EventBus before setupToolbar attaches listeners that touch those views. Premium state comes
 * from AccessChecker at view creation and is then kept current through onPremiumEvent until
 * onDestroyView unregisters. The PrayTimeView callbacks map progress and refresh onto the host's
 * location tracker.
 */
package unnamed

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvinex.solat.home.entity.PrayTimeEntity
import com.galvinex.solat.parytime.PrayTime4Fragment
import com.galvinex.terminal.TerminalActivity

import galvinex.com.common.base.BaseTerminalActivity
import galvinex.com.mplus.HomepageActivity
import galvinex.com.mplus.news.NewsHomeFragment

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AppBarStateListener as AppBarOffsetListener
import unnamed.AppBarStateListener.State as AppBarState

class HomeFragment : BaseFragment(), PrayTimeView {

    /**
     * Created in onViewCreated and shared by the grid and its click listener. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FeatureAdapter

    /**
     * Seeded from AccessChecker when the view is created, then changed only by onPremiumEvent when
     * the value differs.
     */
    private var isPremium: Boolean = false

    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: Toolbar
    private lateinit var allFeatureList: GridView
    private lateinit var fab: FloatingActionButton
    private lateinit var allFeatureLayout: View

    /**
     * Rewritten on every offset change. It is true only while the bar is in the EXPANDING state,
     * not when it is fully expanded.
     */
    var headerExpanded: Boolean = false
    /**
     * Decides whether a fab tap calls hideAllFeatures or showAllFeatures.
     */
    private var allFeaturesShown: Boolean = false

    private lateinit var homeBar: View
    private lateinit var homeBarImage: ImageView
    private lateinit var homeBarPrayTimeScroll: HorizontalScrollView
    private lateinit var homeBarPrayTimeGroup: LinearLayout
    private lateinit var homeBarPrayTimeIcon: ImageView
    private lateinit var homeBarPrayTimeLabel: TextView
    /**
     * Keeps updatePrayTime from starting a second scroll loop. Nothing here sets it back to false.
     */
    private var scrollStarted = false
    /**
     * Holds the last timeId received. It starts at 0, so a first timeId of 0 does not trigger an
     * image update. updateHomeBarImage passes the value to BitmapFactory as a resource id.
     */
    private var currentPrayerIndex = 0

    private fun setupToolbar(view: View) {
        // Throws ClassCastException unless the host is an AppCompatActivity.
        val compatActivity = activity as AppCompatActivity
        compatActivity.setSupportActionBar(toolbar)

        activity?.setTitle("")

        // Returning true consumes every touch, so the strip cannot be scrolled by hand. Only
        // ACTION_DOWN opens the prayer time screen, which gives one launch per touch.
        homeBarPrayTimeScroll.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                TerminalActivity.start(requireContext(), PrayTime4Fragment::class.java, null, 34)
            }
            true
        }
        homeBar.setOnClickListener {
            goTop()
        }

        val lytMain = view.findViewById<AppBarLayout>(R.id.appbar)
        lytMain?.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                super.onOffsetChanged(appBarLayout, i)
                // The offset i is 0 when fully expanded and -totalScrollRange when fully
                // collapsed. For example, a range of 300 and an offset of -150 give an alpha of
                // 0.5.
                val percent = abs(i).toFloat() / appBarLayout.totalScrollRange
                // The base call above runs first, so state here already reflects this offset.
                if (state === AppBarState.COLLAPSING) {
                    homeBar.alpha = percent
                    toolbar.visibility = View.VISIBLE
                    homeBar.visibility = View.VISIBLE
                } else if (state == AppBarState.EXPANDING) {
                    homeBar.alpha = percent
                } else if (state == AppBarState.EXPANDED) {
                    // When fully expanded, the toolbar and home bar are removed from layout. The
                    // COLLAPSING branch makes them visible again.
                    toolbar.visibility = View.GONE
                    homeBar.visibility = View.GONE
                } else if (state == AppBarState.COLLAPSED) {
                    homeBar.alpha = 1f
                }
                headerExpanded = state == AppBarState.EXPANDING
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, newState: AppBarState?) {

            }
        })
    }

    private fun openFeature(item: SearchItem) {
        try {
            // A class whose name ends in "Activity" is started directly. Any other class is cast
            // to a Fragment class and hosted by BaseTerminalActivity with the item's flags.
            if (item.target.name.endsWith("Activity")) {
                startActivity(Intent(context, item.target))
            } else {
                BaseTerminalActivity.open(context, item.target as Class<out Fragment>, null, item.flags)
            }

            // Logged only if the launch above did not throw. Exceptions other than the three
            // caught below propagate to the caller.
            Analytics.logEvent(context, "HomeClick", item.target.simpleName)
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun showAllFeatures() {
        allFeaturesShown = true
        // Must be paired with hideAllFeatures, which calls WindowFlagHelper.restore.
        WindowFlagHelper.apply(activity)

        fab.setImageResource(R.drawable.ic_close_white_24dp)
        allFeatureLayout.visibility = View.VISIBLE
        allFeatureList.adapter = adapter

        // The tabs are reloaded every time the grid opens, so configuration changes appear on the
        // next open.
        adapter.setItems(TabConfig.loadTabs(context))
    }

    private fun hideAllFeatures() {
        allFeaturesShown = false
        WindowFlagHelper.restore(activity)

        fab.setImageResource(R.drawable.ic_view_module_white_24dp)
        allFeatureLayout.visibility = View.GONE
    }

    private fun showPurchaseDialogIfNeeded() {
        // A first MuslimPlus use that is not the app's first run shows the ad dialog and sets
        // display_purchase_next_time. Otherwise, the expiry dialog shows only if that flag is set,
        // the premium state is expired and it has not been shown before.
        if (mGeneralStorage.isFirstTimeUsingMuslimPlus()) {
            if (!mGeneralStorage.isFirstTime()) {
                // The click handler dismisses the dialog for any button, so Later and Purchase
                // both just close it.
                AlertDialogBuilder(context, android.R.style.Theme_Translucent_NoTitleBar).title(R.string.str_tawaf_premium_ad_title)
                        .negativeButton(R.string.common_text_later)
                        .positiveButton(R.string.common_text_purchase)
                        .icon(R.drawable.male)
                        .onClick { dialog, which -> dialog.dismiss() }.show()
                mGeneralStorage.putBoolean("display_purchase_next_time", true)
            }
        } else {
            // display expire dialog
            // - only display once

            if (mGeneralStorage.getBoolean("display_purchase_next_time", false) && premiumState.isExpired() && !mGeneralStorage.getBoolean("display_purchase_next_time_displayed", false)) {
                // The flag is stored before the dialog is shown, which limits the dialog to one
                // showing.
                mGeneralStorage.putBoolean("display_purchase_next_time_displayed", true)
                // Throws if the fragment is no longer attached to an activity.
                GoPremiumDialog(activity!!, R.string.str_tawaf_premium_ad_title, R.string.str_tawaf_premium_ad_expired_text).showWithCallback(null)
            }
        }
    }

    private fun updateHomeBarImage() {
        // If resize returns null, the previous image stays. The toolbar must already be laid out
        // so that its width and height are non-zero.
        val preImage = BitmapFactory.decodeResource(resources, currentPrayerIndex)
        val image = BitmapUtils.resize(preImage, toolbar.width, toolbar.height)
        if (image != null) {
            homeBarImage.setImageBitmap(image)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in onViewCreated, so each view lifecycle registers once.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onPremiumEvent(event: PremiumChangedEvent) {
        // Repeated events carrying the same value are ignored.
        if (event.isPremium() != isPremium) {
            isPremium = event.isPremium()
            log("became premium")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById<AppBarLayout>(R.id.appbar)
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        allFeatureList = view.findViewById<GridView>(R.id.all_feature_list)
        fab = view.findViewById<FloatingActionButton>(R.id.fAb)
        allFeatureLayout = view.findViewById<View>(R.id.all_feature_lyt)

        homeBar = view.findViewById<View>(R.id.home_bar)
        homeBarImage = view.findViewById<ImageView>(R.id.home_bar_image)

        homeBarPrayTimeScroll = view.findViewById<HorizontalScrollView>(R.id.home_bar_pray_time_scroll)
        homeBarPrayTimeGroup = view.findViewById<LinearLayout>(R.id.home_bar_pray_time_group)
        homeBarPrayTimeIcon = view.findViewById<ImageView>(R.id.home_bar_pray_time_icon)
        homeBarPrayTimeLabel = view.findViewById<TextView>(R.id.home_bar_pray_time_label)

        EventBus.getDefault().register(this)

        val accessChecker = AccessChecker(context)
        // Premium if either a subscription or a one-off purchase is present.
        isPremium = accessChecker.isSubscribed() || accessChecker.isPurchased()

        adapter = FeatureAdapter(context)

        setupToolbar(view)

        allFeatureList.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            val f = adapter.getItem(i)
            openFeature(f)
        }
        fab.setOnClickListener {
            if (allFeaturesShown) {
                hideAllFeatures()
            } else {
                showAllFeatures()
            }
        }
        // only when not restored from saved state
        if (savedInstanceState == null) {
            // Skipped when the view is restored from saved state, so one report is sent per fresh
            // creation.
            Analytics2.report(context)
        }
        // Unlike the report above, this check runs on every view creation, including restores.
        showPurchaseDialogIfNeeded()
    }

    /**
     * Does nothing if the host has no tracker. Throws if the host is not a HomepageActivity.
     */
    override fun refresh2() {
        (activity as HomepageActivity).getLocationTracker()?.requestOnStart()
    }

    override fun hideProgress() {
        val tracker = (activity as HomepageActivity).getLocationTracker()
        tracker?.let {
            it.stop()
        }
    }

    override fun showProgress() {
        val tracker = (activity as HomepageActivity).getLocationTracker()
        tracker?.resetAndRequest()
    }

    /**
     * The first call starts a loop after 1 s. Every 20 ms it scrolls 5 px until it reaches the
     * end, then pauses 2 s, jumps back to 0 and resumes after 50 ms. Both posted blocks stop once
     * the fragment is destroyed.
     */
    override fun updatePrayTime(iconRes: Int, timeId: Int, time: PrayTimeEntity) {
        if (!scrollStarted) {
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (isDestroyed) {
                        return
                    }
                    // The end is the group width minus the viewport width. For example, a group of
                    // 800 and a viewport of 300 give 500 px, which takes 100 steps of 5 px, about
                    // 2 s.
                    if (homeBarPrayTimeScroll.scrollX < homeBarPrayTimeGroup.width - homeBarPrayTimeScroll.width) {
                        homeBarPrayTimeScroll.smoothScrollBy(5, 0)
                        handler.postDelayed(this, 20)
                    } else {
                        val self = this
                        handler.postDelayed({
                            if (isDestroyed) {
                                return@postDelayed
                            }
                            homeBarPrayTimeScroll.scrollTo(0, 0)
                            handler.postDelayed(self, 50)}, 2000)
                    }
                }

            }, 1000)
            scrollStarted = true
        }

        homeBarPrayTimeIcon.setImageResource(iconRes)
        homeBarPrayTimeLabel.text = getString(R.string.common_today) + " " + time.value


        // The image is swapped only when the prayer changes, 400 ms later, and not at all if the
        // fragment is destroyed by then.
        if (currentPrayerIndex != timeId) {
            currentPrayerIndex = timeId
            Handler().postDelayed({
                if (isDestroyed) {
                    return@postDelayed
                }
                updateHomeBarImage()
            }, 400)
        }

    }

    fun goTop() {
        // Expands the app bar with animation, then tells the news child to scroll up. Throws if no
        // NewsHomeFragment is attached at newsHome.
        this.view?.findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(true, true)
        (childFragmentManager.findFragmentById(R.id.newsHome) as NewsHomeFragment).goTop()
    }

    fun refresh() {
        goTop()
        // Refreshes the news 200 ms after goTop has started expanding the header.
        Handler().postDelayed({
            (childFragmentManager.findFragmentById(R.id.newsHome) as NewsHomeFragment).refresh()
        }, 200L)
    }
}
