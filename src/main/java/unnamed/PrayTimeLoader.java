/*
 * Fetches prayer times for a stored state, zone and country, or for a location, saves them through
 * ActiveAndroid and posts them on EventBus. The entry points requestOnStart, requestOnAuto and
 * refresh, and the hooks lookForAddress and onAddressLoaded, lead to requestPrayTime. It throttles
 * calls by a time window and a retry cap from SolatConfigs, then hands off to PrayTimeRequest. A
 * non-empty result replaces all saved rows and posts today's entries, while an empty list posts a
 * failure event at most once. solatConfigs is set in onCreate, and throttling is skipped until
 * then.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.galvinex.solat.common.entity.PrayTimeLoadingFailedEvent;
import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.home.entity.PrayTimeResultData;
import com.galvinex.solat.parytime.AzanPlayer;
import com.galvinex.solat.parytime.PrayTimeSchedule;
import com.galvinex.solat.storage.GeneralStorage;

import common.ie.SolatConfigs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrayTimeLoader extends LocationTrackerBase {
    public PrayTimeLoader(Context context) {
        super(context);
    }

    /**
     * Reason code for location-only requests; it shows up in logged event names.
     */
    private static final int NO_INDEX = 0;

    public static final Companion COMPANION = new Companion(null);

    /**
     * Reason codes appear only in event names such as "Request_2" and "Found_Flag_2,3"; they do
     * not change the request.
     */
    private static final int REASON_LAST_KNOWN = 1;
    private static final int REASON_AUTO = 2;
    private static final int REASON_ADDRESS = 3;
    private static final int REASON_RETRY = 4;
    private static final int REASON_MANUAL = 5;

    /**
     * These are bits of param in requestPrayTime; a request with both a location and a zone has
     * param 3.
     */
    private static final int FLAG_LOCATION = 1;
    private static final int FLAG_ZONE = 2;

    /**
     * Replaced by a new set on each non-null result and filled only with rows dated today; the
     * posted PrayTimeList wraps it.
     */
    private TreeSet<PrayTimeEntity> prayTimes = new TreeSet<>();

    /**
     * Counts requests that passed the window check since the last resetRetry.
     */
    private int retryCount;
    /**
     * Lets reportFailure post once until requestOnAuto clears it. A successful result also sets
     * it, so a pending timeout from scheduleTimeout then posts nothing.
     */
    private boolean failedReported = false;

    /**
     * A value of 0 makes the next window check pass.
     */
    private long lastRequestTime = 0;

    private SolatConfigs solatConfigs;

    /**
     * True from sending a request until either callback runs; shouldNotifyAddress reads it.
     */
    private boolean requesting = false;

    private boolean hasSavedPrayTimes() {
        return new Select().from(PrayTimeEntity.class).exists();
    }

    /**
     * Hands the current entry, queried with false, to AzanPlayer when there is one, and adds the
     * sync account in either case.
     */
    private void notifyPrayTime() {
        log("notifyPrayTime");
        PrayTimeEntity nextPrayTime = PrayTimeSchedule.query.getCurrentPrayTime(false);
        if (nextPrayTime != null) {
            AzanPlayer.getInstance().onJobFired(getContext(), nextPrayTime);
        }

        SyncAccountHelper.Companion.addAccount(getContext());
    }

    /**
     * The storage key defaults to true, meaning no first outcome has been logged yet. The first
     * success logs GetPrayTimeSucceed, plus whether the main activity is alive, and clears the
     * key. onPrayTimeFailure clears the same key, so after a failure a success can log
     * GetPrayTimeSucceedAfterFailed instead.
     */
    private void reportFirstStatus() {
        if (getStorage().getBoolean("first_pray_time_status_reported", true)) {
            getStorage().putBoolean("first_pray_time_status_reported", false);

            ActionLogger.Companion logger = ActionLogger.Companion;
            logger.logEvent(getContext(), "GetPrayTimeSucceed");

            if (getStorage().isMainActivityAlive()) {
                logger.logEvent(getContext(), "GetPrayTimeSucceedOnMainAlive");
            } else {
                logger.logEvent(getContext(), "GetPrayTimeSucceedOnMainDestroyed");
            }
        } else if (getStorage().isFirstTime("first_pray_time_get_after_failure")) {
            ActionLogger.Companion logger = ActionLogger.Companion;
            logger.logEvent(getContext(), "GetPrayTimeSucceedAfterFailed");
        }
    }

    /**
     * Runs only with fine location permission granted. Mask 16 substitutes the no-op callback, and
     * a JSONException is printed and dropped.
     */
    public final void requestOnStart() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                requestPrayTimeDefaults(
                        this,
                        getStorage().getLastKnownState(),
                        getStorage().getLastKnownZone(),
                        getStorage().getCountry(),
                        REASON_LAST_KNOWN,
                        null,
                        16,
                        null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resetRetry runs first so that the window and the retry cap cannot block the request that
     * follows.
     */
    public final void resetAndRequest() {
        resetRetry();
        setAddressEnabled(false);
        getStorage().setAddressLocated(false);

        requestOnStart();
    }

    /**
     * Clearing failedReported lets this round post a failure even if an earlier round already did.
     */
    public final void requestOnAuto() {
        failedReported = false;

        // Without both a stored state and zone, the last known location goes to the base class's
        // onChangeLocation. With no location either, a failure is reported after 6 seconds.
        if (getStorage().getLastKnownState().length() == 0 || getStorage().getLastKnownZone().length() == 0) {
            log("try location");
            Location lastKnownLocation = getStorage().getLastKnownLocation();
            if (lastKnownLocation != null) {
                log("on automatic");
                onChangeLocation(lastKnownLocation, false, DefaultLocationCallback.INSTANCE);
            } else {
                scheduleTimeout();
            }
            return;
        }

        try {
            log("request on auto 2");
            requestPrayTimeDefaults(
                    this,
                    getStorage().getLastKnownState(),
                    getStorage().getLastKnownZone(),
                    getStorage().getCountry(),
                    REASON_AUTO,
                    null,
                    16,
                    null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts PrayTimeLoadingFailedEvent and turns automatic mode off in storage, at most once while
     * failedReported stays set.
     */
    private final void reportFailure() {
        if (!failedReported) {
            log("post failed event");
            failedReported = true;
            getStorage().setAutomatic(false);
            EventBus.getDefault().post(new PrayTimeLoadingFailedEvent());
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller's thread needs one. The
     * task always runs, and failedReported at that moment decides whether anything is posted.
     */
    private final void scheduleTimeout() {
        new Handler().postDelayed(() -> {
            log("cancel for timeout");
            reportFailure();
        }, 6 * 1000L);
    }

    /**
     * A manual refresh requests with the stored address data and REASON_MANUAL, without a
     * permission check.
     */
    public final void refresh(boolean isAutomatic) {
        if (isAutomatic) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestOnAuto();
            }
        } else {
            try {
                log("request on manual");
                requestPrayTimeDefaults(
                        this,
                        getStorage().getLastKnownState(),
                        getStorage().getLastKnownZone(),
                        getStorage().getCountry(),
                        REASON_MANUAL,
                        null,
                        16,
                        null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The empty strings leave the zone bit clear, so param is FLAG_LOCATION only.
     */
    protected final void requestForLocation(Location location, Function0<Unit> finishCallback) throws JSONException {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(finishCallback, "finishCallback");
        requestPrayTime("", "", "", location, NO_INDEX, finishCallback);
    }

    /**
     * Adds the stored last known location, so param can carry the location bit, the zone bit or
     * both.
     */
    protected final void requestForStoredLocation(
            String state,
            String zone,
            String country,
            int reason,
            Function0<Unit> finishCallback
    ) throws JSONException {
        Intrinsics.checkNotNullParameter(finishCallback, "finishCallback");
        requestPrayTime(state, zone, country, getStorage().getLastKnownLocation(), reason, finishCallback);
    }

    protected final void requestPrayTime(
            String state,
            String zone,
            String country,
            Location location,
            int reason,
            Function0<Unit> finishCallback
    ) throws JSONException {
        int param = 0;
        Intrinsics.checkNotNullParameter(finishCallback, "finishCallback");
        log("trying request pray time: " + reason);

        if (solatConfigs != null) {
            long currentTime = System.currentTimeMillis();
            long delta = currentTime - lastRequestTime;

            Intrinsics.checkNotNull(solatConfigs);
            SolatConfigs.Keys.Companion keys = SolatConfigs.Keys.Companion;
            // The window is in seconds and defaults to 15. Example: a call 10 000 ms after the
            // last accepted one sees 10 000 < 15 000. It returns after finishCallback without
            // counting a retry or moving lastRequestTime.
            if (delta < ((Integer)solatConfigs.get(keys.windowKey(), 15)).intValue() * 1000L) {
                log("cancel request, window too short");
                EventLogger.Companion logger = EventLogger.Companion;
                logger.logEvent(getContext(), "WindowTooShort");
                finishCallback.invoke();
                return;
            }

            // The count rises before the comparison. With the default cap of 3, the fourth
            // accepted call sees 4 > 3 and is refused. Refused calls still raise the count, so
            // only resetRetry reopens requests.
            retryCount += 1;

            Intrinsics.checkNotNull(solatConfigs);
            if (retryCount > ((Integer)solatConfigs.get(keys.maxRetryKey(), 3)).intValue()) {
                log("cancel request, exceeding max retry");
                EventLogger.Companion logger = EventLogger.Companion;
                logger.logEvent(getContext(), "ExceedMaxRetry");
                finishCallback.invoke();
                return;
            }

            // Only calls that pass both checks move the window start.
            lastRequestTime = currentTime;
        }

        // The request needs at least a location or a zone; each one sets its own flag bit.
        if (location != null) {
            JSONObject locationObj = new JSONObject();
            locationObj.put("lat", "" + location.getLatitude());
            locationObj.put("long", "" + location.getLongitude());
            param |= FLAG_LOCATION;
        }

        if (zone != null && !(zone.length() == 0)) {
            param |= FLAG_ZONE;
        }

        // With no location and an empty zone, the callback runs, nothing is sent and requesting is
        // left unchanged.
        if (param == 0) {
            finishCallback.invoke();
            log("return cause param flag is 0");
            return;
        }

        log("request pray time: " + reason);
        requesting = true;

        Analytics.track(getContext(), "guide", "request_pray_time");

        EventLogger.Companion logger = EventLogger.Companion;
        logger.logEvent(getContext(), "Request_" + reason);
        logger.logEvent(getContext(), "Request_Param_" + param);

        PrayTimeRequest request = new PrayTimeRequest();
        Intrinsics.checkNotNull(state);
        Intrinsics.checkNotNull(country);
        // The lambda may capture only effectively final locals, and param is reassigned above.
        int defParam = param;
        // Both callbacks get this passed explicitly; each clears requesting and calls
        // finishCallback on every path.
        request.request(
                state,
                zone,
                country,
                location,
                data -> onPrayTimeResult(this, finishCallback, reason, defParam,  data),
                error -> onPrayTimeFailure(this, finishCallback, error)
        );
    }

    /**
     * Zeroing both fields lets the next requestPrayTime pass the window and the retry cap.
     */
    public final void resetRetry() {
        log("reset retry");
        lastRequestTime = 0;
        retryCount = 0;
    }

    @Override
    protected void lookForAddress(Location location, Function0<Unit> finishCallback) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(finishCallback, "finishCallback");
        try {
            requestForLocation(location, finishCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean shouldNotifyAddress() {
        return !requesting && PrayTimeSchedule.query.getNextPrayTime() == null;
    }

    @Override
    protected void onAddressLoaded(SimpleAddress address, Location location, Function0<Unit> finishCallback) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(finishCallback, "finishCallback");

        Analytics.track(getContext(), "guide", "address_loaded");

        EventLogger.Companion logger = EventLogger.Companion;
        logger.logEvent(getContext(), "onAddressLoaded");

        try {
            String state = address.getState();
            String zone = address.getZone();
            String country = address.getCountry();
            // State and zone are stored before the request, so later requestOnStart and
            // requestOnAuto calls can use them even if this request is throttled.
            getStorage().setAddressInfo(state, zone);

            log("request on address loaded");
            requestForStoredLocation(state, zone, country, REASON_ADDRESS, finishCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (getStorage().isFirstTime("first_pray_time_status_report_create")) {
            ActionLogger.Companion logger = ActionLogger.Companion;
            logger.logEvent(getContext(), "OnServiceCreate");
        }

        // Until this line runs, solatConfigs is null and requestPrayTime skips both throttling
        // checks.
        solatConfigs = new SolatConfigs(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (hasSavedPrayTimes()) {
            ActionLogger.Companion logger = ActionLogger.Companion;
            logger.logEvent(getContext(), "HasPrayTimeOnServiceDestroy");
        } else {
            ActionLogger.Companion logger = ActionLogger.Companion;
            logger.logEvent(getContext(), "NoPrayTimeOnServiceDestroy");
        }
    }

    @Override
    protected void resetAddress() {
        // A reset address starts a fresh retry budget.
        resetRetry();
    }

    @Override
    public void onLocationSelected(LocationSelectedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.onLocationSelected(event);
        // Selecting a location also resets the window and the retry count for later requests.
        resetRetry();
    }

    public static void requestPrayTimeDefaults(
            PrayTimeLoader prayTimeLoader,
            String state,
            String zone,
            String country,
            int reason,
            Function0 finishCallback,
            int mask,
            Object marker
    ) throws JSONException {
        // Bit 16 of the mask means no callback was given, so the no-op one is used.
        if ((mask & 16) != 0) {
            finishCallback = EmptyCallback.INSTANCE;
        }

        prayTimeLoader.requestForStoredLocation(state, zone, country, reason, finishCallback);
    }

    /**
     * Clears requesting first, so a null result also ends the in-flight state before the callback
     * runs.
     */
    private static final void onPrayTimeResult(
            PrayTimeLoader this$0,
            Function0 finishCallback,
            int reason,
            int param,
            PrayTimeResultData prayTimeResult
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(finishCallback, "$finishCallback");

        this$0.log("get pray time");
        this$0.requesting = false;
        if (prayTimeResult == null) {
            finishCallback.invoke();
            return;
        }

        // Compared with each row's "solatDate" by string equality, so both must use the same
        // format.
        String today = DateUtils2.getCurrentDate();

        // Replaced before the list is checked, so an empty result leaves prayTimes empty.
        this$0.prayTimes = new TreeSet<>();
        if (prayTimeResult.address != null) {
            Intrinsics.checkNotNullExpressionValue(prayTimeResult.address, "prayTimeResult.address");
            this$0.setAddress(prayTimeResult.address);
        }

        // Old rows are deleted only when the new list has entries, so an empty or missing list
        // keeps the previous schedule. A failed delete is printed and saving goes on.
        if (prayTimeResult.solatTimesList != null && !prayTimeResult.solatTimesList.isEmpty()) {
            GeneralStorage storage = new GeneralStorage(this$0.getContext());
            storage.updateVersionExecuted(123);
            try {
                new Delete().from(PrayTimeEntity.class).execute();
            } catch (Exception exc) {
                exc.printStackTrace();
            }

            // Each element maps prayer names to times plus a "solatDate" key, and each day is
            // saved in its own transaction.
            Iterator dayIterator = prayTimeResult.solatTimesList.iterator();
            while (dayIterator.hasNext()) {
                HashMap<String, String> map = (HashMap)dayIterator.next();
                String date = (String) map.get("solatDate");
                ActiveAndroid.beginTransaction();
                String type;
                Iterator typeIterator = map.keySet().iterator();

                while (typeIterator.hasNext()) {
                    type = (String) typeIterator.next();

                    // The date key is not a prayer time; the hashCode test only prechecks before
                    // equals.
                    if (type != null && type.hashCode() == -1567985647 && type.equals("solatDate")) {
                        continue;
                    }

                    String time = map.get(type);
                    if (time == null) {
                        continue;
                    }

                    PrayTimeEntity prayTime = new PrayTimeEntity(date, type, time);
                    prayTime.save();
                    // Rows for other days are stored but not added to the posted set.
                    if (date != null && Intrinsics.areEqual(date, today)) {
                        this$0.prayTimes.add(prayTime);
                    }
                }
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }

            // Marks the round as settled, so a pending timeout or a later empty result posts no
            // failure until requestOnAuto clears the flag.
            this$0.failedReported = true;

            this$0.log("post event");

            Analytics.track(this$0.getContext(), "guide", "pray_time_found");

            EventLogger.Companion logger = EventLogger.Companion;
            logger.logEvent(this$0.getContext(), "Found_Flag_" + reason + ',' + param);
            EventBus.getDefault().post(new PrayTimeList(this$0.prayTimes));
            this$0.log(prayTimeResult.solatTimesList.toString());

            this$0.reportFirstStatus();
            this$0.notifyPrayTime();

            finishCallback.invoke();
        } else {
            this$0.log("cancel for no pray time");

            EventLogger.Companion logger = EventLogger.Companion;
            // The result's status goes into the event name; reportFailure then posts at most once,
            // and finishCallback still runs.
            logger.logEvent(this$0.getContext(), "PrayTimeEmpty-" + prayTimeResult.status);
            Analytics.track(this$0.getContext(), "guide", "pray_time_failed");
            logger.logEvent(this$0.getContext(), "Failed_Flag_" + reason + ',' + param);
            this$0.reportFailure();

            finishCallback.invoke();
        }
    }

    /**
     * The error path does not call reportFailure. It only logs GetPrayTimeFailed when no first
     * outcome has been logged, clearing the shared key.
     */
    private static final void onPrayTimeFailure(PrayTimeLoader this$0, Function0 finishCallback, ApiError error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(finishCallback, "$finishCallback");

        this$0.requesting = false;
        if (this$0.getStorage().getBoolean("first_pray_time_status_reported", true)) {
            this$0.getStorage().putBoolean("first_pray_time_status_reported", false);

            ActionLogger.Companion logger = ActionLogger.Companion;
            logger.logEvent(this$0.getContext(), "GetPrayTimeFailed");
        }

        finishCallback.invoke();
    }

    /**
     * Has only constructors; COMPANION is the instance created above.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
