/*
 * Shows the prayer-time screen and decides when to show an interstitial ad and when to leave.
 * onCreate resolves the prayer entity, then either binds to the azhan player service to learn
 * whether audio is playing or, for a tracking reminder, builds the tracker screen directly.
 * setupViews builds the layout, wires the mute button and starts loading the ad. Ad display is
 * triggered by clicks, the back key, the load callback or onResume, gated by the displayTarget bit
 * flags and remote config. Every exit goes through onFinishRequested, which may wait for the ad
 * through a delayed runnable. The flags adLoaded, adFailed, adDisplayed, pendingShow and paused
 * carry state between those paths.
 */
package com.galvinex.solat.parytime

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Parcelable
import android.os.PowerManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.galvinex.praytime.R
import com.galvinex.solat.common.BaseActivity
import com.galvinex.solat.home.entity.PrayTimeEntity
import com.galvinex.solat.storage.GeneralStorage
import com.galvinex.solat.track.TrackingStorage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import unnamed.Ad
import unnamed.AdConfig
import unnamed.AdLogger
import unnamed.AdUnitResolver
import unnamed.Analytics
import unnamed.AnalyticsLogger
import unnamed.AzhanPlayer
import unnamed.DateUtils2
import unnamed.DimenUtils
import unnamed.HomepageFactory
import unnamed.IntentFactory
import unnamed.PrayerIcons
import unnamed.PrayerNameLocalizer
import unnamed.PremiumPrefs
import unnamed.TrackReminderHelper
import unnamed.WindowFlagHelper

/**
 * The ad flags are written by the load listener, displayAd, the mute button handler and the
 * lifecycle callbacks, and read by the others, all on the main thread.
 */
class PraySoundActivity : BaseActivity() {

    private var destroyed = false
    /**
     * Created in loadAd and destroyed and cleared in onFinishRequested. It stays null when ads are
     * disabled or the load timeout is not positive.
     */
    private var ad: Ad? = null
    /**
     * Assigned in onCreate before the prayTime null check, so onDestroy can use it even when the
     * activity finishes early.
     */
    lateinit var analystics: AdLogger
    /**
     * Makes the mute button act only on its first click.
     */
    private var mutePressed = false
    /**
     * Set by the load listener's onFailed. finishRunnable and onFinishRequested read it to stop
     * waiting for the ad.
     */
    var adFailed = false
    /**
     * Set by onLoaded. onDestroy reports the ad as not shown while this is still false.
     */
    var adLoaded = false

    /**
     * Set by displayAd as soon as show is requested, not when the show callback fires.
     */
    private var adDisplayed = false
    /**
     * Only reported through the onPause flag, where it counts 1.
     */
    private var finishRequested = false
    /**
     * Set when the ad finishes loading while the activity is paused, or after showAdOrFallback
     * starts a show. onResume clears it and calls tryShowAd(4).
     */
    var pendingShow = false
    /**
     * Read in onResume together with adDisplayed. The load callback sets it to false. The local of
     * the same name in onFinishRequested is a separate value.
     */
    var shouldGoHome = false
    /**
     * Assigned when the service connects. The mute button calls stop on it and ignores any error.
     */
    var azhanService: AzhanPlayer? = null

    /**
     * Taken from the "pray_time" intent extra, or else from the current schedule entry. onCreate
     * finishes when both are null.
     */
    private var prayTime: PrayTimeEntity? = null

    /**
     * Premium state read in onCreate. When true, loadAd does nothing and onFinishRequested
     * finishes at once.
     */
    private var adsDisabled = false

    // Bit flags telling where we should display an ad.
    private var displayTarget = 0

    /**
     * Start of the visible period. onPause turns the elapsed time into whole seconds, for example
     * 12500 ms becomes "12".
     */
    private var resumeTimeMillis = 0L

    /**
     * True from onPause until onResume. While it is true, the load callback defers showing through
     * pendingShow.
     */
    private var paused = false

    /**
     * Created without arguments on the main thread, so its posts run there. Only finishRunnable is
     * posted on it, and onDestroy removes it.
     */
    private val handler = Handler()
    /**
     * Fallback posted by onFinishRequested while it waits for the ad. It finishes unless the ad
     * loaded without failing; in that case the load callback has already tried to show the ad with
     * reason 3.
     */
    private val finishRunnable = Runnable {
        logDebug("finish by runnable")
        if (!adLoaded || adFailed) {
            finish()
        }
    }

    /**
     * Moves the bottom layer down by 100 dp over 30 seconds at constant speed, only when the
     * remote flag is on.
     */
    private fun animateBackground() {
        val config = AdConfig()
        // Slowly move the bottom background layer down.
        val shouldAnimate = config.getBoolean(
            AdConfig.RemoteConfigKey
                .animateBackground()
        )
        if (shouldAnimate) {
            val v = findViewById<View>(R.id.background_bottom)
            v.animate().translationY(DimenUtils.dpToPx(this, 100f))
                .setDuration(30000L)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }

    /**
     * Set only by the waiting branch of onFinishRequested. The load listener reads it through
     * isWaitingForAdLoad to show the ad as soon as it arrives.
     */
    private var waitingForAdLoad = false

    val isWaitingForAdLoad: Boolean
        get() = waitingForAdLoad

    /**
     * startService runs before bindService because flag 0 does not create the service. Without it,
     * a service that is not running would never connect. If an exception is thrown here it is only
     * printed and setupViews is not called.
     */
    private fun bindAzhanService(entity: PrayTimeEntity) {
        logDebug("binding")
        try {
            val intent = Intent(this, AzhanService.serviceClass())
            startService(intent)
            bindService(intent, object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    logDebug("bind succeed")
                    // isPlaying becomes withoutMute. True keeps the mute button labelled "mute";
                    // false opens the tracker dialog at once.
                    azhanService = AzhanPlayer.Stub.asInterface(service)
                    setupViews(entity, azhanService!!.isPlaying())

                    try {
                        // The binding and the service are released once the playing state has been
                        // read. Failures are only printed.
                        unbindService(this)
                        stopService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    logDebug("disconnect binding")
                }
            }, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @param byCall true to finish without waiting for the ad to load.
     */
    private fun onFinishRequested(byCall: Boolean) {
        finishRequested = true

        if (adsDisabled) {
            finish()
            return
        }

        val config = AdConfig()

        val shouldWait = config.getBoolean(AdConfig.RemoteConfigKey.waitForAdLoaded())

        logDebug("should wait until ad loaded: $byCall, $shouldWait, $adLoaded, $adFailed")
        if (!byCall && shouldWait && !adLoaded && !adFailed) {
            AnalyticsLogger.logEvent(this, "WaitForAdLoaded")
            findViewById<View>(R.id.btn_mute_progress).visibility = View.VISIBLE
            waitingForAdLoad = true
            // The remote int is used as milliseconds for postDelayed.
            val maxWaitTime = AdConfig().getInt(AdConfig.RemoteConfigKey.adWaitTimeout()).toLong()
            handler.postDelayed(finishRunnable, maxWaitTime)
            return
        } else {
            // This branch starts the same action without the "pray_time" extra.
            if (AdConfig().getBoolean(AdConfig.RemoteConfigKey.showSplashOnFinish())) {
                AnalyticsLogger.logEvent(this, "Splash")
                val splashIntent = IntentFactory.create(this, "to.azan.view.popup", null, 0)
                startActivity(splashIntent)
            } else {
                val popupIntent = IntentFactory.create(this, "to.azan.view.popup", null, 0)
                // prayTime is non-null here, because onCreate finishes before any path can reach
                // this point when it is null.
                popupIntent.putExtra("pray_time", prayTime as Parcelable)
                val networkAvailable = isNetworkAvailable()
                val shouldGoHome = AdConfig().getBoolean(AdConfig.RemoteConfigKey.goHomeOnFinish())
                // Go home only when no ad was displayed and a network is available.

                logDebug("should go home? $adDisplayed, $shouldGoHome, $networkAvailable")
                // All three conditions must hold. Example: no ad shown, flag on, network present:
                // the popup starts before finish. If any one is false, the activity only finishes.
                if (!adDisplayed && shouldGoHome && networkAvailable) {
                    AnalyticsLogger.logEvent(this, "GoHome")
                    startActivity(popupIntent)
                }
            }
        }

        // Released before finish so no loaded ad outlives this screen.
        ad?.destroy()
        ad = null

        finish()
    }

    /**
     * Returns true only when an ad exists and reports loaded. The show is then delayed by 500 ms
     * for reason 4 (resume), or by the remote adShowDelay for the other reasons; a delay of zero
     * or less shows at once. Otherwise it logs the reason's name and returns false. It never
     * changes pendingShow.
     */
    private fun tryShowAd(showing: Int): Boolean {
        logDebug("call show $showing. Ad displayed? $adDisplayed")
        analystics.logShowRequest(AdLogger.AdPlacement.interstitial())
        if (ad != null && ad!!.isLoaded()) {
            val delay =
                if (ad!!.isLoaded()) {
                    if (showing == 4) {
                        500
                    } else {
                        AdConfig().getInt(
                            AdConfig.RemoteConfigKey
                                .adShowDelay()
                        )
                    }
                } else {
                    0
                }
            if (delay > 0) {
                // displayAd runs later on this thread, after the delay.
                Handler().postDelayed({ displayAd() }, delay.toLong())
            } else {
                displayAd()
            }
            return true
        } else {
            // Log ad not ready.
            val DictOfString = mapOf(
                0 to "ByClick",
                1 to "ByBackButton",
                2 to "DirectShow",
                3 to "OnLoaded",
                4 to "OnResume",
                5 to "ByClickTrackerYes",
                6 to "ByClickTrackerNo"
            )
            logDebug("ad not displayed 1")
            // Example: showing 6 logs "AdNotReadyByClickTrackerNo". A code missing from the map
            // yields "AdNotReadynull".
            val c = DictOfString[showing]
            AnalyticsLogger.logEvent(this, "AdNotReady$c")
            analystics.logNotShown(AdLogger.AdPlacement.interstitial())
            return false
        }
    }

    /**
     * Falls back to the normal finish path when no ad is ready. On success pendingShow is set, so
     * the next onResume calls tryShowAd(4).
     */
    private fun showAdOrFallback(showing: Int) {
        val displayed = tryShowAd(showing)
        if (!displayed) {
            onFinishRequested(false)
            return
        }

        pendingShow = true
    }

    /**
     * Hides the mute button and replaces group_track's content with the question. Yes records
     * today's prayer as done, may show an ad, then switches to the list. When withoutMute is true,
     * the checkbox is hidden and the negative button gets no listener.
     */
    private fun showTrackDialog(entity: PrayTimeEntity, withoutMute: Boolean) {
        val time = entity.key
        findViewById<View>(R.id.btn_mute).visibility = View.GONE
        val groupTrack = findViewById<ViewGroup>(R.id.group_track)
        groupTrack.removeAllViews()
        val trackDialog = LayoutInflater.from(this)
            .inflate(R.layout.layout_pray_sound_dialog, groupTrack, false)
        groupTrack.addView(trackDialog)
        trackDialog.findViewById<TextView>(R.id.track_title).text = getString(
            R.string.did_you_pray_for,
            PrayerNameLocalizer().localize(this, time)
        )
        trackDialog.findViewById<View>(R.id.track_btn_positive).setOnClickListener { v ->
            val storage = TrackingStorage(this)
            storage.put(DateUtils2.getCurrentDate(), time, true)

            // Bit 4 of displayTarget enables ads from the tracker. Example: 6 (binary 110) sets
            // bits 2 and 4, so both the mute click and the tracker answers may show an ad.
            if (displayTarget and 4 == 4 && !adDisplayed) {
                AnalyticsLogger.logEvent(this, "CallDisplayAdByTrackerYes")
                tryShowAd(5)
            }

            showTrackList(entity)
        }

        if (!withoutMute) {
            trackDialog.findViewById<View>(R.id.track_btn_negative)
                .setOnClickListener { v ->

                    // Set reminder if check box is checked.
                    val checked = trackDialog.findViewById<CheckBox>(R.id.checkbox).isChecked
                    if (checked) {
                        // The reminder is only scheduled when the box is ticked. Either way the
                        // handler then goes on to the ad or finish path.
                        TrackReminderHelper.setReminder(this, entity, true, 10)
                    }
                    if (displayTarget and 4 == 4 && !adDisplayed) {
                        AnalyticsLogger.logEvent(this, "CallDisplayAdByTrackerNo")
                        showAdOrFallback(6)
                    } else {
                        onFinishRequested(false)
                    }

                }
        } else {
            trackDialog.findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
        }
    }

    /**
     * Rebuilds group_track as one row per fixed prayer key, in order. Rows recorded for today take
     * the theme colour, and the row for the current prayer animates into it. Unrecorded rows keep
     * the layout's default colours.
     */
    private fun showTrackList(entity: PrayTimeEntity) {
        val storage = TrackingStorage(this)
        val date = DateUtils2.getCurrentDate()
        val themeColor = resources.getColor(R.color.theme)
        val inflater = LayoutInflater.from(this)
        val groupTrack = findViewById<ViewGroup>(R.id.group_track)
        groupTrack.removeAllViews()
        val trackList = inflater.inflate(R.layout.layout_pray_sound_track, groupTrack, false)
        groupTrack.addView(trackList)
        val listGroup = trackList.findViewById<ViewGroup>(R.id.pray_time_track_group)
        listGroup.removeAllViews()
        val prayTimeNameLocalizer = PrayerNameLocalizer()

        val times = listOf(
            "imsak",
            "subuh",
            "syuruk",
            "zohor",
            "asar",
            "maghrib",
            "isyak"
        )

        for (time in times) {
            val prayTimeTrackView =
                inflater.inflate(R.layout.item_track_pray_time, listGroup, false)
            val textView = prayTimeTrackView.findViewById<TextView>(R.id.track_pt_title)
            val iconView = prayTimeTrackView.findViewById<ImageView>(R.id.track_pt_icon)
            val leftLine = prayTimeTrackView.findViewById<View>(R.id.track_pt_left)
            val rightLine = prayTimeTrackView.findViewById<View>(R.id.track_pt_right)
            textView.text = prayTimeNameLocalizer.localize(this, time)
            iconView.setImageResource(PrayerIcons.companion.iconFor(time))
            // True when today's entry for this key has been recorded.
            val allowedToTrack = storage.get(date, time)
            if (allowedToTrack) {
                if (time == entity.key) {
                    // Animate from white to the theme color.
                    val animator: ValueAnimator
                    // ofArgb needs API 21. Older devices get the same colour interpolation from an
                    // int animator with an ArgbEvaluator.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        animator = ValueAnimator.ofArgb(Color.WHITE, themeColor)
                    } else {
                        animator = ValueAnimator()
                        animator.setIntValues(Color.WHITE, themeColor)
                        animator.setEvaluator(
                            ArgbEvaluator()
                        )
                    }

                    animator.addUpdateListener {
                        val animatedColor =
                            it.animatedValue as Int

                        textView.setTextColor(animatedColor)
                        // MULTIPLY tints the icon with the animated colour.
                        iconView.setColorFilter(animatedColor, PorterDuff.Mode.MULTIPLY)
                        leftLine.setBackgroundColor(animatedColor)
                        rightLine.setBackgroundColor(animatedColor)
                    }

                    animator.duration = 700
                    animator.start()
                } else {
                    textView.setTextColor(themeColor)
                    iconView.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY)
                    leftLine.setBackgroundColor(themeColor)
                    rightLine.setBackgroundColor(themeColor)
                }
            }
            listGroup.addView(prayTimeTrackView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews(entity: PrayTimeEntity, withoutMute: Boolean) {
        WindowFlagHelper.addFlags(this)

        setContentView(R.layout.activity_pray_sound)

        // The entity's value is shown as the prayer time text.
        findViewById<TextView>(R.id.pray_time_time_tv).text = entity.value
        findViewById<TextView>(R.id.pray_time_date_tv).text =
            SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).format(Date())

        val rootView = findViewById<View>(R.id.rootView)
        val backgroundBottom = findViewById<ImageView>(R.id.background_bottom)

        val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (now >= 19 || now <= 5) {
            rootView.setBackgroundResource(R.drawable.prayer_bg_evening)
            backgroundBottom.setImageResource(R.drawable.prayer_bg_evening_layer)
        } else {
            if (now >= 10) {
                rootView.setBackgroundResource(R.drawable.prayer_bg_noon)
                backgroundBottom.setImageResource(R.drawable.prayer_bg_noon_layer)
            } else {
                rootView.setBackgroundResource(R.drawable.prayer_bg_morning)
                backgroundBottom.setImageResource(R.drawable.prayer_bg_morning_layer)
            }
        }

        findViewById<TextView>(R.id.pray_time_info_tv).text =
            PrayerNameLocalizer().localize(this, entity.key) + " - " + GeneralStorage(this)
                .getLastKnownZone()

        val muteButton = findViewById<View>(R.id.btn_mute)
        val muteButtonText = findViewById<TextView>(R.id.btn_mute_label)
        // Without playing audio, the tracker dialog replaces the mute button right away.
        if (withoutMute) {
            muteButtonText.setText(R.string.mute)
        } else {
            showTrackDialog(entity, false)
        }
        // Only the first click acts. With the tracker flag on, an ad is attempted only if bit 2 is
        // set, and the dialog is shown regardless. With the flag off, it shows the ad or falls
        // back to finishing, or finishes directly if an ad was already shown.
        muteButton.setOnClickListener {
            if (!mutePressed) {
                mutePressed = true

                // Stop playing azhan.
                try {
                    azhanService?.stop()
                } catch (e: Exception) {
                }

                val willShowTracker = AdConfig().getBoolean(AdConfig.RemoteConfigKey.showTrackerOnMute())
                if (willShowTracker) {
                    if (displayTarget and 2 == 2 && !adDisplayed) {
                        AnalyticsLogger.logEvent(this, "CallDisplayAdByClick")
                        tryShowAd(0)
                    }
                    showTrackDialog(entity, false)
                } else if (!adDisplayed) {
                    AnalyticsLogger.logEvent(this, "CallDisplayAdByClick")
                    showAdOrFallback(0)
                } else {
                    // The ad was already displayed.
                    onFinishRequested(false)
                }
            }
        }

        // Slowly move the bottom background layer.
        animateBackground()

        // True makes the load callback show the ad directly with reason 2. False shows it on load
        // only if a finish is waiting.
        val loadAfterFinish = AdConfig().getBoolean(
            AdConfig.RemoteConfigKey.showAdWhenLoaded()
        )
        loadAd(loadAfterFinish, entity.key)
    }

    /**
     * @see tryShowAd
     */
    private fun displayAd() {

        logDebug("do display ad")
        AnalyticsLogger.logEvent(this, "TryDisplayAd")
        ad?.show(object : Ad.AdShowListener {
            override fun onShown(ad: Ad) {
                logDebug("do show")
                AnalyticsLogger.logEvent(this@PraySoundActivity, "AdDisplayed")
                analystics.logShown(AdLogger.AdPlacement.interstitial())
            }
        })
        adDisplayed = true
    }

    /**
     * Returns true whenever there is any active network info; it does not check whether that
     * network is connected.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val adDisplayed = activeNetworkInfo != null
        return adDisplayed
    }

    /**
     * The prayer key selects the ad unit. A timeout of zero or less skips loading entirely, so
     * adLoaded and adFailed both stay false. A waiting finish then lasts the full wait timeout.
     */
    private fun loadAd(shouldWait: Boolean, placement: String) {
        if (adsDisabled) {
            return
        }

        val adUnitName = AdUnitResolver.resolve(placement)
        logDebug("load ad: $adUnitName")
        val timeout =
            AdConfig().getInt(AdConfig.RemoteConfigKey.adLoadTimeout())
        if (timeout > 0) {
            logDebug("do load ad")
            ad =
                HomepageFactory.Factory.createInterstitialAd(
                    this,
                    adUnitName,
                    timeout
                )

            // Load the ad.
            if (ad != null) {
                logDebug("truly load ad")
                analystics.logLoadStart(AdLogger.AdPlacement.interstitial())
                ad!!.load(object : Ad.AdLoadListener {
                    override fun onFailed(msg: String) {
                        logDebug("error: $msg")
                        // Does not finish by itself; the pending finishRunnable finishes when it
                        // fires.
                        adFailed = true
                        analystics.logLoadFailed(AdLogger.AdPlacement.interstitial(), msg)
                    }

                    override fun onLoaded(ad: Ad) {
                        logDebug("ad loaded @$ad")
                        adLoaded = true
                        // Announces the load on the default EventBus before showing is decided.
                        EventBus.getDefault().post(
                            IntentFactory.Event()
                        )
                        analystics.logLoaded(AdLogger.AdPlacement.interstitial())
                        // shouldWait comes from the showAdWhenLoaded config flag.
                        if (shouldWait) {
                            shouldGoHome = false
                            if (!paused) {
                                AnalyticsLogger.logEvent(this@PraySoundActivity, "CallDisplayAdDirectShow")
                                tryShowAd(2)
                            } else {
                                pendingShow = true
                            }
                        } else {
                            if (isWaitingForAdLoad) {
                                AnalyticsLogger.logEvent(this@PraySoundActivity, "CallDisplayAdOnLoaded")
                                tryShowAd(3)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Order matters: premium state, logger and entity must be ready before either the reminder
     * path or the service path builds the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug("onCreate")

        adsDisabled = PremiumPrefs(this).isPremium()

        AnalyticsLogger.logEvent(this, "onCreate")
        analystics = AdLogger(this)

        // Read as a Parcelable and cast, so an absent extra gives null.
        prayTime = intent.getParcelableExtra("pray_time") as PrayTimeEntity?
        if (prayTime == null) {
            prayTime = PrayTimeSchedule.query.getCurrentPrayTime(true)
        }
        if (prayTime == null) {
            finish()
            return
        }

        val isTrackReminder = intent?.getBooleanExtra(
            "isTrackReminder",
            false
        ) ?: false
        // Tracking reminders use their own remote bit mask for where ads may appear.
        displayTarget =
            if (isTrackReminder) {
                AdConfig().getInt(
                    AdConfig.RemoteConfigKey.trackReminderAdDisplayTarget()
                )
            } else {
                AdConfig().getInt(
                    AdConfig.RemoteConfigKey.adDisplayTarget()
                )
            }

        logDebug("isTrackReminder: $isTrackReminder. display where? $displayTarget")
        // No service is bound on this path. setupViews first shows the dialog with the negative
        // button, then the second call replaces it with the version without the negative action
        // and the checkbox.
        if (isTrackReminder) {
            setupViews(prayTime!!, false)
            showTrackDialog(prayTime!!, true)
        } else {
            bindAzhanService(prayTime!!)
        }
    }

    /**
     * Stops the azhan service, reports a never-loaded ad as not shown, and cancels any pending
     * wait for the ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy")

        try {
            stopService(Intent(this, AzhanService.serviceClass()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!adLoaded) {
            analystics.logNotShown(AdLogger.AdPlacement.interstitial())
        }

        handler.removeCallbacks(finishRunnable)
        destroyed = true
    }

    private var backPressed = false
    /**
     * Back is always consumed. Without an ad shown it tries to show one or finishes; otherwise it
     * finishes with byCall true so it does not wait.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed = true
            if (!adDisplayed) {
                AnalyticsLogger.logEvent(this, "CallDisplayAdByBackButton")
                showAdOrFallback(1)
            } else {
                onFinishRequested(true)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The flag packs finishRequested as 1, adLoaded as 2 and adDisplayed as 4. Example: loaded and
     * displayed without a finish request gives 6. Display time is logged only when no ad was
     * shown.
     */
    override fun onPause() {
        super.onPause()
        var flag = 0
        if (finishRequested) {
            flag += 1
        }
        if (adLoaded) {
            flag += 2
        }
        if (adDisplayed) {
            flag += 4
        }
        AnalyticsLogger.logPauseFlag(this, flag.toString())
        if (!adDisplayed) {
            val timeInterval = (System.currentTimeMillis() - resumeTimeMillis)
            logDebug("onPause. flag: $flag. $timeInterval, $backPressed")
            if (backPressed) {
                AnalyticsLogger.logDisplayTimeBeforeBack(this, (timeInterval / 1000).toString())
            } else {
                AnalyticsLogger.logDisplayTime(this, (timeInterval / 1000).toString())
            }
        }
        // Makes a load that completes now defer its show to onResume.
        paused = true
        AnalyticsLogger.logEvent(this, "onPause")
        Analytics.onPageEnd(this, PraySoundActivity::class.java.simpleName)
    }

    /**
     * Resets the back and pause state and restarts the display timer. Ads are acted on only when
     * the screen is interactive and unlocked: a pending show is retried with reason 4, otherwise a
     * shown ad combined with shouldGoHome finishes.
     */
    override fun onResume() {
        super.onResume()
        backPressed = false
        paused = false
        resumeTimeMillis = System.currentTimeMillis()
        logDebug("onResume")
        AnalyticsLogger.logEvent(this, "onResume")
        Analytics.onPageStart(this, PraySoundActivity::class.java.simpleName)

        // Display ad if this activity is displayed (the screen is on and the keyguard is unlocked)
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        val interactive: Boolean
        // isInteractive exists from API 20. Older devices fall back to isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            interactive = powerManager.isInteractive
        } else {
            @Suppress("DEPRECATION")
            interactive = powerManager.isScreenOn
        }
        val locked = keyguardManager.isKeyguardLocked

        logDebug("flags: $interactive, $locked")
        if (interactive && !locked) {
            if (pendingShow) {
                pendingShow = false
                AnalyticsLogger.logEvent(this, "CallDisplayOnResume")
                tryShowAd(4)
            } else {
                logDebug("dismiss on resume? $adDisplayed, $shouldGoHome")
                if (adDisplayed && shouldGoHome) {
                    onFinishRequested(false)
                }
            }
        }
    }
}
