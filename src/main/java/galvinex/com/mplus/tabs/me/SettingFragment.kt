/*
 * Builds the settings screen for prayer times, location, language, theme, Hijri date shift, push
 * and notification switches, reading stored values and writing user changes back through
 * mGeneralStorage. The view is built in a fixed order: views are first filled from storage and
 * only then are the switch listeners attached. Clicks and switch changes are routed by view id
 * through two shared listeners, each of which also sends an analytics event. A PrayTimeManager is
 * started in onCreateView and stopped in onDestroyView, and the EventBus registration follows the
 * same span. Location results come back as EventBus events, and permission results come back
 * through onRequestPermissionsResult.
 */
package galvinex.com.mplus.tabs.me

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.activeandroid.query.Delete
import com.galvinex.solat.Analytics
import com.galvinex.solat.calendar.CalEvent
import com.galvinex.solat.common.entity.PrayTimeLoadingFailedEvent
import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.solat.parytime.binder.ServiceBinderHelper
import com.galvinex.solat.place.PlaceChooser
import com.galvinex.solat.service.PrayTimeManager
import com.galvinex.solat.setting.LanguageChangedEvent
import com.galvinex.solat.setting.ThemeChangedEvent
import galvinex.com.common.Localization
import galvinex.com.mplus.MplusService
import galvinex.com.mplus.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.PrayTimeEvent
import unnamed.StateZoneSelectEvent

class SettingFragment : BaseFragment() {

    /**
     * Created and started in onCreateView and stopped in onDestroyView; it stays null before that,
     * and the callers that use it check for null and only log in that case.
     */
    private var prayTimeManager: PrayTimeManager? = null
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so results
     * that carry any other code are ignored.
     */
    private val permissionRequestCode = 1

    /**
     * Evaluated once, when the fragment is constructed, so a language change only takes effect
     * here after the activity is rebuilt.
     */
    private val isIndonesian = "id" == Localization.currentLanguage()
    /**
     * Labels for the stored Hijri adjustment index, e.g. stored 0 shows "-2" and stored 2 shows
     * "0".
     */
    private val hijriOffsets = arrayOf("-2", "-1", "0", "+1", "+2")

    /**
     * The string arrays must be loaded here, before onViewCreated, because updateViews and the
     * dialogs index into them.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        log("onCreateView")

        themes = resources.getStringArray(R.array.themes)
        languages = resources.getStringArray(R.array.languages)
        sources = resources.getStringArray(R.array.sources)
        resources.getStringArray(R.array.lang)

        initPrayTimeManager()

        // Paired with unregister in onDestroyView, so events only arrive while a view exists.
        EventBus.getDefault().register(this)

        return inflater?.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        prayTimeManager?.stop()
    }

    /**
     * Order matters: updateViews calls setChecked on the switches, and bindSwitches runs
     * afterwards so those initial values do not fire switchListener and trigger tracking, service
     * binding or location requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideTestViews()

        initView()

        updateViews()

        bindSwitches()
    }

    /**
     * The lateinit arrays are filled in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themes: Array<String>

    lateinit var languages: Array<String>

    lateinit var sources: Array<String>

    fun updateViews() {
        val autoSwitch = view!!.findViewById<Switch>(R.id.setting_auto_switch)
        autoSwitch.setChecked(mGeneralStorage?.getAutomatic() ?: false)

        val languageView = view!!.findViewById<TextView>(R.id.setting_language)
        // The stored language is used directly as an index into the languages array.
        languageView.setText(languages[mGeneralStorage.getLang()])
        val sourceView = view!!.findViewById<TextView>(R.id.setting_news_source)
        sourceView.setText(sources[0])

        val adjustmentView = view!!.findViewById<TextView>(R.id.setting_adjustment)
        adjustmentView.setText(hijriOffsets[mGeneralStorage.getHijriAdjustment()])

        val newsHubSwitch = view!!.findViewById<Switch>(R.id.setting_news_hub_cb)
        newsHubSwitch.setChecked(mGeneralStorage.isNewsHubEnable())

        val newsPushSwitch = view!!.findViewById<Switch>(R.id.setting_news_push_cb)
        // Push type 1 is the news switch and type 2 is the Quran switch, matching the arguments
        // switchListener passes to setPushEnabled.
        newsPushSwitch.setChecked(mGeneralStorage.isPushEnable(1))
        val quranPushSwitch = view!!.findViewById<Switch>(R.id.setting_quran_push_cb)
        quranPushSwitch.setChecked(mGeneralStorage.isPushEnable(2))

        val quranLastReadSwitch = view!!.findViewById<Switch>(R.id.setting_quran_last_read_cb)
        quranLastReadSwitch.setChecked(mGeneralStorage.jumpToLastRead())

        val notificationSwitch = view!!.findViewById<Switch>(R.id.setting_notification_switch)
        notificationSwitch.setChecked(mGeneralStorage.isNotificationEnabled())

        view!!.findViewById<RelativeLayout>(R.id.btn_setting_theme).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showThemeDialog()
            }
        })
    }

    private fun initView() {
        view!!.findViewById<Button>(R.id.setting_lock_ad_enable).setOnClickListener(clickListener)
        view!!.findViewById<Button>(R.id.setting_lock_ad_disable).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.setting_method_view).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.setting_zone_view).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.setting_adjustment_btn).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.setting_language_btn).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.setting_clear_data).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.setting_news_source_btn).setOnClickListener(clickListener)
        view!!.findViewById<RelativeLayout>(R.id.setting_premium_clear_btn).setOnClickListener(clickListener)
    }

    /**
     * Every switch shares one listener, which tells them apart by view id.
     */
    private fun bindSwitches() {
        view!!.findViewById<Switch>(R.id.setting_auto_switch).setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.setting_news_hub_cb).setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.setting_news_push_cb).setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.setting_quran_push_cb).setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.setting_quran_last_read_cb).setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.setting_enter_ad_switch).setOnCheckedChangeListener(switchListener)
        view!!.findViewById<Switch>(R.id.setting_notification_switch).setOnCheckedChangeListener(switchListener)
    }

    /**
     * The field is assigned before start and refresh, so later callers find the same instance.
     */
    private fun initPrayTimeManager() {
        val manager = PrayTimeManager(context)
        prayTimeManager = manager
        manager.start()
        manager.refresh()
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The resource entry name of the clicked view is used as the analytics key, so
            // renaming a layout id changes the tracked key.
            val categoryKey = resources.getResourceEntryName(v.id)
            trackSetting(categoryKey)

            when (v.id) {
                R.id.setting_method_view -> {
                    openPlaceChooser()
                }

                R.id.setting_premium_clear_btn -> {
                    // Finishes the activity and starts it again with its own intent, which
                    // rebuilds the whole screen.
                    val intent = activity.intent
                    activity.finish()
                    activity.startActivity(intent)
                }

                R.id.setting_zone_view -> {
                    onZoneClicked()
                }

                R.id.setting_adjustment_btn -> {
                    showHijriAdjustDialog()
                }

                R.id.setting_language_btn -> {
                    showLanguageDialog()
                }

                R.id.setting_news_source_btn -> {
                    onMethodClicked()
                }

                R.id.setting_clear_data -> {
                    // Removes every CalEvent row through ActiveAndroid, with no confirmation step.
                    deleteCalEvents()
                }

            }
        }
    }

    fun showHijriAdjustDialog() {
        val builder = AlertDialog.Builder(activity)
        // The current stored index preselects an item; choosing an item stores its position, not
        // the offset text, e.g. picking "+1" stores 3.
        builder.setSingleChoiceItems(hijriAdjustments(), mGeneralStorage.getHijriAdjustment()) { di, which ->
            mGeneralStorage.setHijriAdjustment(which)
            val adjustmentView = view!!.findViewById<TextView>(R.id.setting_adjustment)
            adjustmentView.setText(hijriAdjustments()[which])
            di.dismiss()
        }
        builder.show()
    }

    fun hijriAdjustments(): Array<String> {
        return hijriOffsets
    }

    fun languageNames(): Array<String> {
        return languages
    }

    private fun deleteCalEvents() {
        // The Delete query has no where clause, so it removes the whole table.
        Delete().from(CalEvent::class.java).execute<CalEvent>()
    }

    /**
     * Runs before initView, and the hidden rows keep their click listeners even though they cannot
     * be seen.
     */
    private fun hideTestViews() {
        val testGroup = view!!.findViewById<RelativeLayout>(R.id.setting_test_group)
        testGroup.setVisibility(View.GONE)
        val premiumClearBtn = view!!.findViewById<RelativeLayout>(R.id.setting_premium_clear_btn)
        premiumClearBtn.setVisibility(View.GONE)
        val disableLockAd = view!!.findViewById<LinearLayout>(R.id.setting_test_disable_lock_ad)
        disableLockAd.setVisibility(View.GONE)
        val useEnterAd = view!!.findViewById<RelativeLayout>(R.id.setting_test_use_enter_ad)
        useEnterAd.setVisibility(View.GONE)
    }

    private fun onPrayTimesLoaded() {
        dismissProgressDialog()
        restoreLastLocation()
    }

    /**
     * Returns true when a state or zone is stored (after showing the method and zone), false when
     * both are empty, and true when mGeneralStorage is null; onResume and applyAutomatic use false
     * to mean that no place is known.
     */
    private fun restoreLastLocation(): Boolean {
        val storage = mGeneralStorage
        if (storage != null) {
            if (!storage.getLastKnownState().isEmpty() || !storage.getLastKnownZone().isEmpty()) {
                showMethod(storage.getMethod())
                updateZone(storage.getLastKnownState(), storage.getLastKnownZone(), storage.getCountry())
                return true
            }
            return false
        }
        return true
    }

    private fun setPushEnabled(type: Int, on: Boolean) {
    }

    fun showLanguageDialog() {
        val newsLanguages: Array<String>
        // Indonesian users get a separate list whose positions do not match the stored values, so
        // selections pass through toDialogLang and toStoredLang.
        newsLanguages = if (isIndonesian) {
            resources.getStringArray(R.array.languages_id)
        } else {
            languages
        }

        val builder = AlertDialog.Builder(activity)
        val newSelection = toDialogLang(mGeneralStorage.getLang())
        builder.setSingleChoiceItems(newsLanguages, newSelection) { di, which ->
            if (toStoredLang(which) != mGeneralStorage.getLang()) {
                Analytics.track(context, "ChangeLanguage", "by", "setting")
                val newLang = toStoredLang(which)
                mGeneralStorage.setLang(newLang)
                val languageView = view!!.findViewById<TextView>(R.id.setting_language)
                // The label is looked up by the stored value in the languages array, not by the
                // dialog position.
                languageView.setText(languageNames()[newLang])
                EventBus.getDefault().post(LanguageChangedEvent(newLang))
                di.dismiss()
                // After LanguageChangedEvent is posted, the activity restarts itself so that every
                // screen is rebuilt in the new language.
                val intent = activity.intent
                activity.finish()
                activity.startActivity(intent)
            }
        }
        builder.show()
    }

    // For Indonesian, stored language 2 is shown at dialog position 1
    fun toDialogLang(separateLang: Int): Int {
        if (isIndonesian) {
            return if (separateLang == 2) 1 else separateLang
        }
        return separateLang
    }

    /**
     * Inverse of toDialogLang for Indonesian: dialog position 1 becomes stored 2, and other
     * positions such as 0 pass through unchanged.
     */
    fun toStoredLang(separateLang: Int): Int {
        if (isIndonesian) {
            return if (separateLang == 1) 2 else separateLang
        }
        return separateLang
    }

    fun showThemeDialog() {
        val builder = AlertDialog.Builder(activity)
        // The theme is stored and broadcast; unlike a language change, it does not restart the
        // activity here.
        builder.setSingleChoiceItems(themes, mGeneralStorage.getTheme()) { di, which ->
            mGeneralStorage.setTheme(which)
            EventBus.getDefault().post(ThemeChangedEvent(which))
            di.dismiss()
        }
        builder.show()
    }


    private val switchListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val categoryKey = resources.getResourceEntryName(buttonView.id)
            // Analytics key is the entry name plus the new state, e.g. "setting_auto_switch:true".
            trackSetting(categoryKey + ":" + isChecked)

            when (buttonView.id) {
                R.id.setting_auto_switch -> {
                    applyAutomatic(isChecked)
                }
                R.id.setting_quran_push_cb -> {
                    setPushEnabled(2, isChecked)
                }
                R.id.setting_news_push_cb -> {
                    setPushEnabled(1, isChecked)
                }
                R.id.setting_news_hub_cb -> {
                }
                R.id.setting_quran_last_read_cb -> {
                    applyJumpToLastRead(isChecked)
                }
                R.id.setting_enter_ad_switch -> {
                }
                R.id.setting_notification_switch -> {
                    // startService ensures that the service is running, because bindService below
                    // passes flag 0, which does not create the service itself.
                    val intent = Intent(context, MplusService::class.java)
                    context.startService(intent)
                    val binder = object : ServiceConnection {
                        override fun onServiceConnected(name: ComponentName, service: IBinder) {
                            // The preference is saved only once the connection succeeds, and the
                            // binder is released right after the one call.
                            mGeneralStorage.setNotificationEnabled(isChecked)
                            ServiceBinderHelper.from(service).setNotificationEnabled(isChecked)
                            context.unbindService(this)
                        }

                        override fun onServiceDisconnected(name: ComponentName) {

                        }
                    }
                    context.bindService(intent, binder, 0)
                }
            }
        }
    }

    /**
     * setAutomatic runs first, so when automatic is turned off, openPlaceChooser sees the new
     * false value and opens the chooser instead of showing the toast.
     */
    private fun applyAutomatic(automatic: Boolean) {
        if (mGeneralStorage != null) mGeneralStorage.setAutomatic(automatic)

        if (automatic) {
            updateAutomatic(automatic)
        } else {
            // When turning automatic off with no stored state or zone, the user must pick a place
            // before location updates are changed.
            val isLoaded = restoreLastLocation()
            if (!isLoaded) {
                openPlaceChooser()
            }
            else {
                updateAutomatic(automatic)
            }
        }
    }

    private fun updateAutomatic(automatic: Boolean) {
        // Without fine location permission, nothing is refreshed here; the work continues in
        // onRequestPermissionsResult once the user answers.
        if (automatic && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission()
        } else {
            val manager = prayTimeManager
            if (manager != null) {
                log("service is not null")
                showProgressBar()
                // Refresh is called before setAutoLocation, and the progress bar is shown first so
                // the user sees the wait.
                manager.refresh()
                manager.setAutoLocation(automatic)
            } else {
                log("service is null")
            }
        }
    }

    private fun applyJumpToLastRead(jump: Boolean) {
        mGeneralStorage.jumpToLastRead(jump)
    }

    private fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), permissionRequestCode)
    }

    /**
     * While automatic location is on, manual zone selection is refused with a toast.
     */
    fun onZoneClicked() {
        if (mGeneralStorage.getAutomatic()) {
            Toast.makeText(context, R.string.mplus_automatic_exception_hint, Toast.LENGTH_SHORT).show()
        } else {
            openPlaceChooser()
        }
    }

    fun onMethodClicked() {
    }

    fun openPlaceChooser() {
        if (mGeneralStorage.getAutomatic()) {
            Toast.makeText(context, R.string.mplus_automatic_exception_hint, Toast.LENGTH_SHORT).show()
        } else {
            PlaceChooser.open(context, PlaceChooser.defaultMode())
        }
    }

    private fun updateZone(state: String, zone: String, country: String) {
        val zoneText: String
        // With no state and no zone stored, the country is shown instead.
        if (state.isEmpty() && zone.isEmpty()) {
            val zoneValueView = view!!.findViewById<TextView>(R.id.setting_zone_value)
            zoneValueView.setText(country)
        } else {
            val loweredZone = zone.toLowerCase()
            // Zones containing these city names are shown on their own, e.g. "Kuala Lumpur" stays
            // "Kuala Lumpur" whatever the state is.
            if (loweredZone.contains("kuala lumpur") || loweredZone.contains("singapore")) {
                zoneText = zone
            } else if (!zone.isEmpty() && zone != state) {
                zoneText = zone + if (state.isEmpty()) "" else ", " + state
            } else {
                // Reached when the zone is empty or equals the state, e.g. zone "Johor" with state
                // "Johor" shows "Johor".
                zoneText = state
            }
            val zoneValueView = view!!.findViewById<TextView>(R.id.setting_zone_value)
            zoneValueView.setText(zoneText)
        }
    }

    private fun showMethod(method: String) {
        val methodValueView = view!!.findViewById<TextView>(R.id.setting_method_value)
        methodValueView.setText(method)
    }

    private fun showProgressBar() {
        log("show progress bar")
        showCancellableProgressBar()
    }

    /**
     * Fires when prayer times arrive, which hides the progress dialog and refreshes the method and
     * zone labels from storage.
     */
    @Subscribe
    fun onPrayTimeEvent(event: PrayTimeEvent) {
        onPrayTimesLoaded()
    }

    @Subscribe
    fun onPrayTimeFailedEvent(event: PrayTimeLoadingFailedEvent) {
        // The dialog must be built on the UI thread, so the event handler switches to it first.
        activity.runOnUiThread(object : Runnable {
            override fun run() {
                dismissProgressDialog()
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(2131755429)
                builder.setMessage(2131755428)
                builder.setPositiveButton(2131755584, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // Unchecking the switch fires switchListener, which runs
                        // applyAutomatic(false) and falls back to a stored place or the place
                        // chooser.
                        val autoSwitch = view!!.findViewById<Switch>(R.id.setting_auto_switch)
                        autoSwitch.setChecked(false)
                    }
                })
                builder.show()
            }
        })
    }

    @Subscribe
    fun onStateZoneSelect(event: StateZoneSelectEvent) {
        val method = mGeneralStorage?.getMethod() ?: ""
        showMethod(method)
        updateZone(mGeneralStorage.getLastKnownState(), mGeneralStorage.getLastKnownZone(), mGeneralStorage.getCountry())
    }



    override fun onResume() {
        super.onResume()

        // Runs on every resume, after the listeners are bound, so labels follow changes made in
        // the place chooser.
        val isLoaded = restoreLastLocation()

        if (!isLoaded) {
            val autoSwitch = view!!.findViewById<Switch>(R.id.setting_auto_switch)
            // With no stored place, this turns automatic location on, and the switch listener then
            // stores it and starts a location lookup.
            autoSwitch.setChecked(true)
        }

    }

    fun trackSetting(key: String) {
        Analytics.track(context, "Settings", key)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            // An empty result array, such as one from a cancelled request, is treated as a denial,
            // and unchecking the switch runs the manual-location path.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                val autoSwitch = view!!.findViewById<Switch>(R.id.setting_auto_switch)
                autoSwitch.setChecked(false)
            } else {
                val manager = prayTimeManager
                if (manager != null) {
                    log("service is not null")
                    showProgressBar()
                    // Permission is granted here, so a fresh location request is made before auto
                    // location is turned on.
                    manager.requestLocation()
                    manager.setAutoLocation(true)
                } else {
                    log("service is null")
                }
            }
        }
    }

}
