/*
 * Shows the next prayer, a live countdown to it, a row of today's prayer times and a background
 * picked by prayer key, in either a full or a compact layout chosen by the "home" argument. Data
 * comes in two ways: EventBus subscriptions for the prayer list, the address, load failure and
 * sound changes, and two main-thread Handler loops, one per minute that re-reads PrayTimeSchedule
 * and one per second that redraws the countdown. Both routes end in displayPrayTime, which stores
 * currentEntity for the other handlers. Loading runs in order: a location-permission check, a
 * network check, a LocationRequestEvent post, then a progress dialog with a six-second timeout.
 */
package com.galvinex.solat.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.activeandroid.query.Select
import com.galvinex.solat.R
import com.galvinex.solat.common.entity.PrayTimeLoadingFailedEvent
import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.solat.home.entity.PrayTimeEntity
import com.galvinex.solat.parytime.AzhanService
import com.galvinex.solat.parytime.PrayTime4Fragment
import com.galvinex.solat.parytime.PraySoundStore
import com.galvinex.solat.parytime.PrayTimeSchedule
import com.galvinex.solat.storage.GeneralStorage
import java.util.Calendar
import java.util.TreeSet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AddressHolder
import unnamed.Analytics
import unnamed.AzhanPlayer
import unnamed.DateUtils2
import unnamed.LocationPermissionDeniedEvent
import unnamed.LocationRequestEvent
import unnamed.LocationSettingsHelper
import unnamed.Navigator
import unnamed.PraySoundEvent
import unnamed.PrayTimeList
import unnamed.PrayTimeView
import unnamed.PrayerIcons
import unnamed.PrayerNameLocalizer
import unnamed.RequestPermissionEvent

/**
 * Created through Factory.createInstance so that the "home" flag read by isHomeMode is present in
 * its arguments.
 */
class PrayTimeDisplayFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; any access before that throws, because the field is lateinit.
     */
    lateinit var praySoundStorage: PraySoundStore
    lateinit var generalStorage: GeneralStorage
    /**
     * Written only by displayPrayTime and null until the first prayer is shown; while it is null,
     * area clicks retry loading and both the sound click and the one-second tick do nothing.
     */
    var currentEntity: PrayTimeEntity? = null
        private set
    private lateinit var text_location: TextView
    private lateinit var search_bar: View
    private lateinit var btn_refresh: View
    private lateinit var pray_time_area: View
    private lateinit var icon_sound: ImageView
    private lateinit var text_time: TextView
    private lateinit var text_pray_time: TextView
    private lateinit var pray_time_bcg: ImageView
    private lateinit var pray_time_bottom: LinearLayout
    private var failureDialogShown = false
    /**
     * Set by showLoadingDialog and cleared by onPrayTimeEvent, so onLoadingTimeout can tell from
     * isShowing whether data came in before the timeout.
     */
    private var progressDialog: ProgressDialog? = null
    private var alertDialog: AlertDialog? = null

    /**
     * A key outside these six falls back to bg_pray_time_5 in displayPrayTime.
     */
    private val prayTimeBackgrounds = mapOf(
        "subuh" to R.drawable.bg_pray_time_1,
        "syuruk" to R.drawable.bg_pray_time_2,
        "zohor" to R.drawable.bg_pray_time_3,
        "asar" to R.drawable.bg_pray_time_4,
        "maghrib" to R.drawable.bg_pray_time_5,
        "isyak" to R.drawable.bg_pray_time_6
    )

    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private val locationPermissionRequestCode = 1

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        text_location = view.findViewById(R.id.text_location)
        search_bar = view.findViewById(R.id.search_bar)
        btn_refresh = view.findViewById(R.id.btn_refresh)
        pray_time_area = view.findViewById(R.id.pray_time_area)
        icon_sound = view.findViewById(R.id.icon_sound)
        text_time = view.findViewById(R.id.text_time)
        text_pray_time = view.findViewById(R.id.text_pray_time)
        pray_time_bcg = view.findViewById(R.id.pray_time_bcg)
        pray_time_bottom = view.findViewById(R.id.pray_time_bottom)

        // Paired with the unregister in onDestroyView, so the @Subscribe handlers only run while
        // the views bound above exist.
        EventBus.getDefault().register(this)
        praySoundStorage = PraySoundStore(context)
        generalStorage = GeneralStorage(context)
        text_location.text = " - ${mGeneralStorage.lastKnownZone}"
        startBackgroundAnimation()
        // The first minute tick is posted, not run inline, so the nextPrayTime check below runs
        // before anything is drawn.
        startPeriodicUpdates()

        // Compact mode shrinks the root to azan_height_small and hides search; if the view has no
        // layout params yet, its height is left unchanged.
        if (!isHomeMode()) {
            val layoutParams = view.layoutParams
            layoutParams?.height = resources.getDimensionPixelSize(R.dimen.azan_height_small)
            view.layoutParams = layoutParams
            search_bar.setVisibility(View.GONE)
        } else {
            search_bar.setVisibility(View.VISIBLE)
            search_bar.setOnClickListener { openSearch(it) }
        }

        btn_refresh.setOnClickListener { onRefreshClick(it) }
        pray_time_area.setOnClickListener { onPrayTimeAreaClick(it) }
        icon_sound.setOnClickListener { onSoundIconClick(it) }

        // With no upcoming prayer in the schedule, start the permission, network and location
        // chain at once; otherwise the minute loop shows the cached prayer.
        if (PrayTimeSchedule.query.nextPrayTime == null) {
            requestLocationPermission()
        }
    }

    /**
     * Inflates without attaching, then appends with addView so each row is added once; highlighted
     * rows tint both the time text and the icon with the theme colour, and other rows keep the
     * layout defaults.
     */
    private fun addPrayTimeItem(entity: PrayTimeEntity, isHighlight: Boolean) {
        val inflater = LayoutInflater.from(context)

        val container = inflater.inflate(R.layout.layout_item_pray_time_display, pray_time_bottom, false)
        val nameView = container.findViewById<TextView>(R.id.pray_time_board_time)
        nameView.text = entity.value

        val iconView = container.findViewById<ImageView>(R.id.pray_time_board_icon)
        val iconResId = PrayerIcons.companion.iconFor(entity.key)
        iconView.setImageResource(iconResId)

        if (isHighlight) {
            val color = resources.getColor(R.color.theme)
            nameView.setTextColor(color)
            iconView.setColorFilter(color)
        }

        pray_time_bottom.addView(container)
    }

    /**
     * The minute loop calls this again and again, so removeAllViews keeps rows from stacking; a
     * null or empty set hides the row and returns early.
     */
    private fun showPrayTimes(currentEntity: PrayTimeEntity, prayTimes: TreeSet<PrayTimeEntity>?) {

        if (prayTimes == null || prayTimes.isEmpty()) {
            pray_time_bottom.visibility = View.GONE
            return
        }

        pray_time_bottom.visibility = View.VISIBLE
        pray_time_bottom.removeAllViews()

        // Home mode lists every entry and tints the one whose key matches the current prayer, so
        // five entries with current asar give five rows with asar tinted; compact mode shows only
        // the current prayer.
        if (isHomeMode()) {
            prayTimes.forEach { addPrayTimeItem(it, it.sameKey(currentEntity)) }
        } else {
            addPrayTimeItem(currentEntity, true)
        }
    }

    /**
     * With an active network it shows the parent's progress and requests a location; with none it
     * only shows a toast. The loading dialog is shown in both cases, so the timeout path also runs
     * offline.
     */
    private fun checkNetworkAndLoad() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        if (activeNetwork != null) {
            (parentFragment as? PrayTimeView)?.let {
                it.showProgress()
            }
            requestLocationUpdate()

        } else {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
        }
        showLoadingDialog()
    }

    /**
     * Defaults to home mode when there are no arguments or the flag is missing.
     */
    private fun isHomeMode(): Boolean {
        return arguments?.getBoolean("home", true) ?: true
    }

    private fun showLocationFailedDialog() {
        // Dismiss loading dialog first
        dismissProgressDialog()

        // Use the activity as context
        val activity = activity!!

        // The !! above throws if the fragment is detached. This dialog is not stored in
        // alertDialog, so onPrayTimeEvent does not close it.
        AlertDialog.Builder(activity)
            .setTitle(R.string.location_failed_title)
            .setMessage(R.string.location_failed_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                LocationSettingsHelper.open(context)
            }
            .show()
    }

    private fun openSearch(view: View) {
        Navigator.openFragment(context, Navigator.searchFragmentClass(), 34)
    }

    private fun onRefreshClick(view: View) {
        refresh()
    }

    /**
     * With no prayer loaded, a tap retries loading; once one is loaded, only home mode opens
     * PrayTime4Fragment, and in compact mode the tap does nothing.
     */
    private fun onPrayTimeAreaClick(view: View) {
        if (currentEntity == null) {
            refresh()
        } else {
            if (isHomeMode()) {
                Analytics.logEvent(context, "HomeClick", "PrayTime")
                Navigator.startFragment(context, PrayTime4Fragment::class.java, 34, Bundle())
            }
        }
    }

    /**
     * Cycles the reminder mode for the current prayer key, updates the icon and shows a toast,
     * then tells the running AzhanService through a one-shot binding.
     */
    private fun onSoundIconClick(view: View) {
        currentEntity?.let {
            val newMode = praySoundStorage.cycleReminderMode(it.key)
            icon_sound.setImageResource(praySoundStorage.getWhiteIcon(newMode))
            Toast.makeText(
                context,
                praySoundStorage.getModeLabel(context, newMode),
                Toast.LENGTH_SHORT
            ).show()

            // Flags 0 means the bind does not create the service, so the callback only fires once
            // the service exists.
            activity?.bindService(
                Intent(context, AzhanService.serviceClass()),
                object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        // Reads currentEntity when the connection arrives, not when the click
                        // happened; unbinding inside the callback keeps the binding alive for this
                        // single notification.
                        AzhanPlayer.Stub.asInterface(service)?.onSoundModeChanged(currentEntity!!.key)
                        activity?.unbindService(this)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {}
                },
                0
            )
        }
    }

    @Subscribe
    fun onRequestPermissionEvent(event: RequestPermissionEvent) {
        requestLocationPermission()
    }

    /**
     * When permission is missing, the chain continues in onRequestPermissionsResult; when it is
     * already granted, it goes straight to the network check.
     */
    private fun requestLocationPermission() {
        val activity = activity!!

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationPermissionRequestCode)
        } else {
            checkNetworkAndLoad()
        }
    }

    private fun openLocationSettings() {
        LocationSettingsHelper.open(context)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationPermissionRequestCode) {
            // An empty result array, as after a cancelled prompt, counts as a denial. The granted
            // branch skips the network check and the loading dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdate()
            } else {
                // Posts the denial so other subscribers can react, alongside the long toast.
                EventBus.getDefault().post(LocationPermissionDeniedEvent())
                Toast.makeText(context, R.string.loading_location_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Each call makes a new dialog and replaces the reference. The timeout fires after 6000 ms
     * whatever happens, but onPrayTimeEvent nulls progressDialog, which turns the timeout into a
     * no-op.
     */
    private fun showLoadingDialog() {
        progressDialog = ProgressDialog(context).apply {
            setMessage(getString(R.string.loading))
            show()
        }

        Handler().postDelayed({
            onLoadingTimeout()
        }, 6000)
    }

    /**
     * Acts only if the dialog is still up. It dismisses the dialog, and only when the
     * PrayTimeEntity table has no rows does it offer location settings; with cached rows the
     * timeout just closes the spinner.
     */
    private fun onLoadingTimeout() {
        if (isDestroyed) return

        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()

            val hasCache = Select().from(PrayTimeEntity::class.java).exists()
            if (!hasCache) {
                failureDialogShown = true
                // Kept in alertDialog so that a late onPrayTimeEvent can dismiss it.
                alertDialog = AlertDialog.Builder(context)
                    .setTitle(R.string.location_failed_title)
                    .setMessage(R.string.location_failed_message)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        openLocationSettings()
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    fun onAddressLoaded(event: AddressHolder) {
        val address = event.address
        text_location.text = " - ${address.displayName()}"
    }

    /**
     * The location request is only posted, and nothing here waits for it; the screen changes only
     * when a subscribed event arrives.
     */
    private fun requestLocationUpdate() {
        EventBus.getDefault().post(LocationRequestEvent())
        (parentFragment as? PrayTimeView)?.hideProgress()
    }

    private fun refresh() {
        requestLocationPermission()
    }

    /**
     * Zooms the background from 1 to 1.3 around its centre over 12 s, then reverses, forever, so
     * one full in-and-out cycle takes 24 s.
     */
    private fun startBackgroundAnimation() {
        ScaleAnimation(
            1f, 1.3f,
            1f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 12_000
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            pray_time_bcg.startAnimation(this)
        }
    }

    /**
     * The first loop redraws from the schedule and asks the parent to refresh when there is no
     * next prayer; it reschedules itself near each minute boundary.
     */
    private fun startPeriodicUpdates() {
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                if (isDestroyed) return

                PrayTimeSchedule.query.nextPrayTime?.let { nextTime ->
                    val todayTimes = PrayTimeSchedule.query.getTodayPrayTimes()
                    displayPrayTime(nextTime, todayTimes)
                } ?: run {
                    log("get no pray time")
                    (parentFragment as? PrayTimeView)?.refresh2()
                }

                // Only seconds are zeroed, not milliseconds, so a run at 10:15:42.300 targets
                // 10:16:00.300 and waits about 18000 ms. A non-positive delay ends the loop.
                val nextTick = Calendar.getInstance().apply {
                    add(Calendar.MINUTE, 1)
                    set(Calendar.SECOND, 0)
                }.timeInMillis - System.currentTimeMillis()

                log("delay: $nextTick")
                if (nextTick > 0) handler.postDelayed(this, nextTick)
            }
        })

        // The second loop only redraws the countdown for the stored entity each second and never
        // re-reads the schedule.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (isDestroyed) return
                currentEntity?.apply(::updateTimeDisplay)

                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    @SuppressLint("SetTextI18n")
    private fun updateTimeDisplay(entity: PrayTimeEntity) {
        // The time strings are compared with ==, so the prayer name alone shows only while
        // getCurrentTime equals entity.value exactly.
        val isNow = DateUtils2.getCurrentTime() == entity.value

        if (isNow) {
            text_time.text = PrayerNameLocalizer().localize(context, entity.key)
            text_pray_time.text = ""
        } else {
            text_time.text = "${getString(R.string.left_until)} ${
                PrayerNameLocalizer().localize(context, entity.key)
            }"

            val leftMinutes = DateUtils2.minutesBetween(DateUtils2.getCurrentTime(), entity.value)
            // When minutesBetween returns 0 or less, text_pray_time keeps its previous text.
            if (leftMinutes > 0) {
                text_pray_time.text = DateUtils2.formatDuration(leftMinutes)
            }
        }
    }

    @Subscribe
    fun onPraySoundEvent(event: PraySoundEvent) {
        // Redraws with the stored entity so the icon shows the new sound mode.
        currentEntity?.let { displayPrayTime(it, PrayTimeSchedule.query.getTodayPrayTimes()) }
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    fun onPrayTimeEvent(event: PrayTimeList) {
        log("get pray time event")

        // Dismiss any loading dialogs first
        progressDialog?.dismiss()
        progressDialog = null
        alertDialog?.dismiss()
        alertDialog = null

        // Process the pray time data
        PrayTimeSchedule.query.nextPrayTime?.let { entity ->
            displayPrayTime(entity, event.prayTimes)
        } ?: run {
            icon_sound.visibility = View.GONE
            text_time.text = "--"
            text_pray_time.text = "--"
            btn_refresh.visibility = View.VISIBLE
        }
        text_location.text = " - ${mGeneralStorage.lastKnownZone}"
        dismissProgressDialog()
    }

    @Subscribe
    fun onPrayTimeFailedEvent(event: PrayTimeLoadingFailedEvent) {
        log("get pray time failed")
        activity?.runOnUiThread {
            showLocationFailedDialog()
        }
    }

    /**
     * Sets currentEntity before drawing so that the tick loop and the sound handlers use the same
     * entity; the parent PrayTimeView receives the same icon and background that are set here.
     */
    fun displayPrayTime(current: PrayTimeEntity, todayTimes: TreeSet<PrayTimeEntity>?) {
        currentEntity = current

        icon_sound.visibility = View.VISIBLE
        btn_refresh.visibility = View.GONE
        updateTimeDisplay(current)
        showPrayTimes(current, todayTimes)

        val bgResId = prayTimeBackgrounds[current.key] ?: R.drawable.bg_pray_time_5
        // The icon comes from the stored reminder mode for this key, so it matches what
        // onSoundIconClick last chose.
        val soundIconResId = praySoundStorage.getWhiteIconForKey(current.key)

        icon_sound.setImageResource(soundIconResId)
        pray_time_bcg.setImageResource(bgResId)

        (parentFragment as? PrayTimeView)?.updatePrayTime(soundIconResId, bgResId, current)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pray_time_board, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Writes the "home" flag that isHomeMode reads; a fragment built without this factory defaults
     * to home mode.
     */
    companion object Factory {
        fun createInstance(isHome: Boolean): PrayTimeDisplayFragment {
            return PrayTimeDisplayFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("home", isHome)
                }
            }
        }
    }
}
