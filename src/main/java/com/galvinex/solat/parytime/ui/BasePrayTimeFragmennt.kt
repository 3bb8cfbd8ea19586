/*
 * Drives a prayer-time screen whose layout and drawing come from a subclass. On view creation it
 * starts a refresh loop that runs once right away and then at each minute boundary, passing the
 * current PrayTimeStore entry and the full set to showPrayTime. It then creates a PrayTimeManager
 * and asks it to fetch times. EventBus handlers redraw on sound changes, show a failure dialog, or
 * start the location-permission path. Granting permission posts a LocationRequestEvent and, when
 * online, refetches behind a six-second progress timeout, while denial or failure opens
 * PlaceFragment.
 */
package com.galvinex.solat.parytime.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.activeandroid.query.Select
import com.galvinex.praytime.R
import com.galvinex.solat.common.entity.PrayTimeLoadingFailedEvent
import com.galvinex.solat.home.PermissionDeniedEvent
import com.galvinex.solat.home.LocationRequestEvent
import com.galvinex.solat.home.PermissionRequestEvent
import com.galvinex.solat.home.entity.PrayTimeEntity
import com.galvinex.solat.parytime.PraySoundEvent
import com.galvinex.solat.parytime.PraySoundStorage
import com.galvinex.solat.parytime.PrayTimeStore
import com.galvinex.solat.place.PlaceFragment
import com.galvinex.solat.service.PrayTimeManager
import com.galvinex.solat.storage.GeneralStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.TreeSet

abstract class BasePrayTimeFragmennt : BaseQiblatFragment() {
    abstract fun getLayoutId(): Int
    var service: PrayTimeManager? = null
        private set
    lateinit var praySoundStorage: PraySoundStorage
    private val PERMISSION_REQUEST_CODE = 1
    private var currentPrayTime : PrayTimeEntity? = null
    /**
     * Inflates the subclass layout without attaching it to the container, and returns null when no
     * inflater is given.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the manager that initService created, so each view lifetime owns one manager.
        service?.release()
    }

    /**
     * Redraws the last displayed entry with notify set to true. Nothing happens until displayTime
     * has run at least once.
     */
    @Subscribe open fun onPraySoundEvent(event: PraySoundEvent) {
        currentPrayTime?.let { displayTime(it,PrayTimeStore.all(),true) }
    }

    @Subscribe fun onPrayTimeFailedEvent(event: PrayTimeLoadingFailedEvent) {
        log("get pray time failed")
        // The subscriber uses EventBus's default posting-thread delivery, so the dialog work is
        // moved onto the UI thread.
        activity.runOnUiThread {
            dismissProgressDialog()
            AlertDialog.Builder(activity)
                    .setTitle(R.string.location_failed_title)
                    .setMessage(R.string.location_failed_message)
                    .setPositiveButton(R.string.ok,{_,_ -> openPlaceFragment()})
                    .show()
        }
    }

    @Subscribe fun onRequestPermissionEvent(event: PermissionRequestEvent) {
        requestLocationPermission()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        praySoundStorage = PraySoundStorage(context)
        GeneralStorage(context)
        // True means a stored current entry is already on screen. When nothing is shown, the
        // permission path is started to obtain a location.
        val refresh = refreshPrayTime()
        if (refresh) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
        } else {
            requestLocationPermission()
        }
        initService()
    }

    open fun refreshPrayTime(): Boolean {
        val watching = Handler()
        // shows the current pray time and re-runs itself at the start of every minute
        object : Runnable {
            override fun run() {
                // Stops the loop once the fragment is destroyed, so no further ticks are
                // scheduled.
                if (isDestroyed) return
                val prayTime = PrayTimeStore.current()
                if (prayTime == null) {
                    log("get no pray time")
                    service?.requestUpdate()
                } else {
                    displayTime(prayTime,PrayTimeStore.all())
                }
                // The target is the next minute with seconds zeroed but milliseconds kept. For
                // example, at 10:15:42.300 the target is 10:16:00.300, which gives a delay of
                // about 18000 ms.
                val future = Calendar.getInstance()
                future.add(Calendar.MINUTE, 1)
                future.set(Calendar.SECOND, 0)
                val delay = future.timeInMillis - System.currentTimeMillis()
                log("delay: $delay")
                // A non-positive delay ends the loop instead of posting again.
                if (delay > 0) {
                   watching.postDelayed(this, delay)
                }
            }
        }.run()
        // Reads the cached entry, which is set only through displayTime, so it reflects this run
        // or an earlier one.
        return currentPrayTime != null
    }

    fun showAlertDialog(dialog: AlertDialog) {
    }
    fun setLocationFailed(result: Boolean) {
    }

    /**
     * After 6000 ms, if the progress dialog is still showing, it dismisses it. If any
     * PrayTimeEntity row exists in the database it stops quietly. Otherwise it shows a failure
     * dialog whose OK button opens PlaceFragment.
     */
    private fun showLoadingWithTimeout() {
        showCancellableProgressBar()
        Handler().postDelayed({
            if (isDestroyed) return@postDelayed
            dialog?.let {
                if (it.isShowing) {
                    dialog?.dismiss()
                    if (Select().from(PrayTimeEntity::class.java).exists()) {
                        return@postDelayed
                    }
                    setLocationFailed(true)
                    val dialog = AlertDialog.Builder(context,R.style.MGDialog)
                            .setTitle(R.string.location_failed_title)
                            .setMessage(R.string.location_failed_message)
                            .setPositiveButton(R.string.ok,{dialog,_ ->
                                openPlaceFragment()
                                dialog.dismiss()
                            }).show()
                    showAlertDialog(dialog)
                }
            }
        },6000)
    }

    /**
     * A missing permission triggers a system request whose answer comes back in
     * onRequestPermissionsResult. A held permission loads at once.
     */
    fun requestLocationPermission()
    {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),PERMISSION_REQUEST_CODE)

        } else {
           loadPrayTime()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty result array, as from a cancelled request, is treated the same as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPrayTime()
                } else {
                    EventBus.getDefault().post(PermissionDeniedEvent())
                    Toast.makeText(context,R.string.permissionn_denied,Toast.LENGTH_LONG).show()
                    openPlaceFragment()
                }
            }
        }
    }
    private fun loadPrayTimeIfOnline() {

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null active network means there is no connection, so only a toast is shown and nothing
        // is fetched.
        if (activeNetworkInfo != null) {

            // Resets the manager before the new fetch, then marks it as loading and starts the
            // timeout watcher.
            service?.reset()
            service?.fetchPrayTime()
            service?.isLoading = true
            showLoadingWithTimeout()
        } else {
            Toast.makeText(context,R.string.no_internet, Toast.LENGTH_SHORT).show()
        }

    }
    private fun initService() {
        // Runs after refreshPrayTime in onViewCreated and creates a fresh manager for each view.
        service = PrayTimeManager(context)
        service!!.init()
        service!!.fetchPrayTime()
    }

    abstract fun showPrayTime(prayTime: PrayTimeEntity,all:TreeSet<PrayTimeEntity>,notify:Boolean)

    /**
     * Caches the entry so that onPraySoundEvent and refreshPrayTime's return value can use it.
     * Minute ticks pass the default notify value of false.
     */
    fun displayTime(current: PrayTimeEntity,all:TreeSet<PrayTimeEntity>,notify:Boolean = false) {
        this.currentPrayTime = current
        showPrayTime(current,all,notify)
    }

    private fun loadPrayTime()
    {
        // Announces the location request before checking connectivity and fetching.
        EventBus.getDefault().post(LocationRequestEvent())
        loadPrayTimeIfOnline()
    }

    private fun openPlaceFragment()
    {
        PlaceFragment.open(context)
    }
}
