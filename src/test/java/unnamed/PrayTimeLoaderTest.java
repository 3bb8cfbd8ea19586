/*
 * Runs PrayTimeLoader against the local BackendServer and checks the rows it stores through
 * ActiveAndroid, and what PrayTimeSchedule derives from them. setUp starts the server, pins the
 * time zone, grants location, registers this test on the default EventBus and creates the loader.
 * tearDown reverses these steps. Failure events posted by the loader collect in events, and
 * waitFor polls a condition with looper idling and real sleeps, failing on timeout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import backend.BackendServer;
import com.activeandroid.query.Select;
import com.galvinex.solat.common.entity.PrayTimeLoadingFailedEvent;
import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.parytime.PrayTimeSchedule;
import com.galvinex.solat.storage.GeneralStorage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The loader asks the backend stand-in for a place's prayer times and stores them; the schedule
 * answers from what was stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayTimeLoaderTest {
    /**
     * TimeZone.setDefault affects the whole JVM, so the previous zone is kept and restored in
     * tearDown.
     */
    private TimeZone zone;
    private Application app;
    private PrayTimeLoader loader;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BackendServer.startOnce();
        zone = TimeZone.getDefault();
        // Stored and current times are local clock strings, so the zone must match the place that
        // is loaded.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Registered before the loader starts, so no failure event is missed.
        EventBus.getDefault().register(this);
        loader = new PrayTimeLoader(app);
        // onCreate runs before any test calls, and onDestroy is called in tearDown to pair with
        // it.
        loader.onCreate();
    }

    @After
    public void tearDown() {
        loader.onDestroy();
        EventBus.getDefault().unregister(this);
        TimeZone.setDefault(zone);
    }

    @Subscribe
    public void onFailed(PrayTimeLoadingFailedEvent event) {
        events.add(event);
    }

    @Test
    public void locationFixLoadsTodaysTimesAndTheNextPrayer() throws Exception {
        Location kualaLumpur = new Location(LocationManager.NETWORK_PROVIDER);
        kualaLumpur.setLatitude(3.139);
        kualaLumpur.setLongitude(101.6869);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and its location is set before updates are requested, so the
        // first fix is Kuala Lumpur.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).simulateLocation(kualaLumpur);

        loader.startLocationUpdates(() -> kotlin.Unit.INSTANCE);
        String today = DateUtils2.getCurrentDate();
        // Seven keys are stored for a day, so the count reaching 7 means today's load is complete.
        waitFor(() -> new Select().from(PrayTimeEntity.class).where("cDate = ?", today).count() == 7);

        List<PrayTimeEntity> rows = new Select().from(PrayTimeEntity.class).where("cDate = ?", today)
                .orderBy("cValue ASC").execute();
        // Zero-padded "HH:mm" strings sort by time as text, for example "05:56" before "13:09", so
        // the ascending order puts the keys in this sequence.
        String[] order = {"imsak", "subuh", "syuruk", "zohor", "asar", "maghrib", "isyak"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], rows.get(i).key);
        }
        // Solar noon in Kuala Lumpur falls between 12:58 and 13:20 local time all year.
        String zohor = rows.get(3).value;
        // The same text ordering makes these string comparisons valid time bounds.
        assertTrue(zohor, zohor.compareTo("12:58") >= 0 && zohor.compareTo("13:20") <= 0);
        assertEquals("Kuala Lumpur", new GeneralStorage(app).getLastKnownZone());

        PrayTimeEntity expected = null;
        for (PrayTimeEntity row : rows) {
            // Only the first row at or after the current time is kept, so the expected prayer is
            // the next one today.
            if (expected == null && row.value.compareTo(DateUtils2.getCurrentTime()) >= 0) {
                expected = row;
            }
        }
        PrayTimeEntity next = PrayTimeSchedule.query.getNextPrayTime();
        if (expected != null) {
            assertEquals(expected.key, next.key);
            assertEquals(today, next.date);
        } else {
            assertEquals("imsak", next.key);
            assertEquals(DateUtils2.getTomorrowDate(), next.date);
        }
        assertTrue(events.isEmpty());
    }

    @Test
    public void answerWithoutDaysPostsTheFailure() throws Exception {
        GeneralStorage storage = new GeneralStorage(app);
        // A place the server answers without days, which makes the loader post a failure.
        storage.setAddressInfo("Nowhere", "Nowhere");

        loader.refresh(false);
        waitFor(() -> !events.isEmpty());

        // After the failure, the automatic setting must read false.
        assertFalse(storage.getAutomatic());
    }

    /**
     * Unlike the other files' waits, this one asserts on timeout, so a condition that never holds
     * fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
