/*
 * Base for pray-time screens, where subclasses supply the layout and the drawing in showPrayTime.
 * On view creation it registers with EventBus, runs scheduleRefresh to show the next stored time
 * at every minute boundary, and then creates the PrayTimeLoader. If nothing was shown, it checks
 * location permission, and startLoading asks the loader to refresh and arms a 6-second timeout
 * that offers location settings when no PrayTimeEntity row exists. EventBus events redraw the
 * time, report failures or repeat the permission check, and onDestroyView destroys the loader and
 * unregisters.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.activeandroid.query.Select
import com.galvinex.praytime.R
import com.galvinex.solat.common.entity.PrayTimeLoadingFailedEvent
import com.galvinex.solat.home.entity.PrayTimeEntity
import com.galvinex.solat.parytime.PraySoundStore
import com.galvinex.solat.parytime.PrayTimeSchedule
import com.galvinex.solat.storage.GeneralStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.TreeSet

abstract class PrayTimeBaseFragment : BaseAppFragment() {

    /**
     * The loader's onCreate runs before location updates start. The callback is empty, so the
     * results reach this fragment only through the loader's own channels.
     */
    private fun initPresenter() {
        this.presenter = PrayTimeLoader(context)
        presenter!!.onCreate()
        presenter!!.startLocationUpdates {}
    }

    /**
     * Stays null until onViewCreated calls initPresenter, which is why every later use goes
     * through ?.
     */
    var presenter: PrayTimeLoader? = null
        private set
    lateinit var praySoundStorage: PraySoundStore
    lateinit var generalStorage: GeneralStorage

    abstract fun showPrayTime(current: PrayTimeEntity, todayPray: TreeSet<PrayTimeEntity>?, refresh: Boolean)
    abstract val layoutId: Int

    /**
     * The last entity passed to displayTime; onPraySoundEvent redraws it with refresh set to true.
     */
    private var currentPrayTime: PrayTimeEntity? = null
    private var locationGranted = false
    private var dialogShown = false
    private var failedDialog: AlertDialog? = null

    /**
     * All drawing goes through here, so currentPrayTime always matches what showPrayTime last
     * received.
     */
    fun displayTime(current: PrayTimeEntity, todayPray: TreeSet<PrayTimeEntity>?, refresh:Boolean = false) {
        currentPrayTime = current
        showPrayTime(current, todayPray, refresh)
    }

    // Shows the next pray time now and again at the start of every following minute.
    open fun scheduleRefresh() : Boolean {
        val handler = Handler()
        val runner = object : Runnable {
            override fun run() {
                // Stops the self-reposting chain once the fragment is destroyed; otherwise the
                // handler would keep posting it.
                if (isDestroyed) {
                    return
                }
                val schedule = PrayTimeSchedule.query
                val currentPrayTime = schedule.nextPrayTime
                if(currentPrayTime == null) {
                    log("get no pray time")
                    presenter?.requestOnStart()
                } else {
                    displayTime(currentPrayTime, schedule.getAllPrayTimes())
                }
                // Milliseconds are not cleared: at 10:15:42.300, next becomes 10:16:00.300, so the
                // delay is about 18000 ms and each run lands just past the minute.
                val next = Calendar.getInstance()
                next.add(Calendar.MINUTE, 1)
                next.set(Calendar.SECOND, 0)
                val delay = next.timeInMillis - System.currentTimeMillis()
                log("delay: " + delay)
                // A delay of zero or less ends the chain with no further runs.
                if (delay > 0) {
                    handler.postDelayed(this, delay)
                }
            }
        }
        runner.run()
        // This reads the field, not the local in run, so it is true whenever displayTime has set a
        // time at any point.
        return currentPrayTime != null
    }

    private val permissionRequestCode = 1

    /**
     * activity!! throws if the fragment is detached. The result of the permission request arrives
     * in onRequestPermissionsResult.
     */
    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), permissionRequestCode)
        } else {
            startLoading()
        }
    }

    private fun showLocationFailed() {
        dismissProgressDialog()
        AlertDialog.Builder(activity)
                .setTitle(R.string.location_failed_title)
                .setMessage(R.string.location_failed_message)
                .setPositiveButton(R.string.ok, { dialog, which ->
                    retryLocation(dialog, which)
                }).show()
    }

    private fun retryLocation(dialog: DialogInterface, which: Int) {
        openLocationSettings()
    }

    private fun openLocationSettings() {
        LocationSettingsHelper.open(context)
    }

    /**
     * The delayed callback is never cancelled, so onTimeoutCheck guards itself with isDestroyed.
     */
    private fun startTimeoutCheck() {
        showCancellableProgressBar()
        Handler().postDelayed({
            onTimeoutCheck()
        }, 6000)
    }

    // Runs when loading is still in progress after the timeout; offers a retry if nothing is stored yet.
    private fun onTimeoutCheck() {
        if (isDestroyed) {
            return
        }
        // Acts only if the base class's dialog is still showing after 6 s. A PrayTimeEntity row
        // stored earlier suppresses the failure dialog.
        if (dialog?.isShowing == true) {
            dialog?.dismiss();
            val hasError = !Select().from(PrayTimeEntity::class.java).exists()
            if (hasError) {
                dialogShown = true
                failedDialog =  AlertDialog.Builder(context, R.style.MGDialog)
                        .setTitle(R.string.location_failed_title)
                        .setMessage(R.string.location_failed_message)
                        .setPositiveButton(R.string.ok, { dialog, which ->
                            onFailedDialogRetry(dialog, which)
                        }).show()
            }
        }
    }

    private fun onFailedDialogRetry(dialog: DialogInterface, which: Int) {
        openLocationSettings()
        dialog.dismiss()
    }

    private fun startLoading() {
        EventBus.getDefault().post(StartLoadingEvent())
        refreshData()
    }

    /**
     * Without an active network, only a toast appears, with no progress bar and no timeout.
     * Otherwise the loader's retry state is reset before location updates and a forced refresh
     * start.
     */
    private fun refreshData() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if(connectivityManager.activeNetworkInfo != null) {
            presenter?.resetRetry()
            presenter?.startLocationUpdates {}
            presenter?.refresh(true)
            startTimeoutCheck()
        } else {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId, container, false)
        return view
    }

    /**
     * This mirrors the register call in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    open fun onPraySoundEvent(event: PraySoundEvent) {
        // If no time has been shown yet, the event is ignored.
        val currentPrayTime = currentPrayTime
        if (currentPrayTime != null) {
            displayTime(currentPrayTime, PrayTimeSchedule.query.getAllPrayTimes(), true)
        }
    }

    @Subscribe
    fun onPrayTimeFailedEvent(event: PrayTimeLoadingFailedEvent) {
        log("get pray time failed")
        // EventBus's default POSTING mode calls subscribers on the posting thread, so the dialog
        // is moved to the UI thread.
        activity?.runOnUiThread({
            showLocationFailed()
        })
    }
    @Subscribe
    fun onRequestPermissionEvent(event: RequestPermissionEvent) {
        checkLocationPermission()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(requestCode == permissionRequestCode) {
            // An empty result, as when the request is interrupted, is handled as a denial.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLoading()
            } else {
                EventBus.getDefault().post(PermissionDeniedEvent())
                Toast.makeText(context, R.string.permissionn_denied, Toast.LENGTH_LONG).show()
                openLocationSettings()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        praySoundStorage = PraySoundStore(context)
        generalStorage = GeneralStorage(context)

        // This runs before initPresenter, so on the first run presenter is null and requestOnStart
        // is skipped; loading then starts through checkLocationPermission.
        val shown = scheduleRefresh()
        initPresenter()
        if (!shown) {
            checkLocationPermission()
        } else {
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationGranted = true
            }
        }
    }
}
