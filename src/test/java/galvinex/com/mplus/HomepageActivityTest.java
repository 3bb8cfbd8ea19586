/*
 * Both tests start HomepageActivity against the backend. Its answers come on background threads,
 * so the tests poll up to 100 times, advancing the main looper 100 ms and sleeping 100 ms each
 * time, until the awaited screen text or stored flag appears. The first test supplies a location
 * fix and checks the board and the feature grid. The second builds the activity twice, then reads
 * the backend's register endpoint to see which device it recorded.
 */
package galvinex.com.mplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;
import com.galvinex.solat.qibla.QiblaFragment;
import galvinex.com.common.base.BaseTerminalActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DateUtils3;
import unnamed.HomeFragment;
import unnamed.SaasClient;

/**
 * The launcher opens on the home tab, whose board shows the prayer times of the device's location;
 * the tab's feature grid opens a feature's screen. A first start registers the device with the
 * backend, a second its push token.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {

    /**
     * Location permission is granted and a Kuala Lumpur network fix is simulated before the
     * activity is built, so the launcher finds a location at start. The zone label must then read
     * the place name after a leading " - ".
     */
    @Test
    public void startShowsTheHomeTabWhoseGridOpensAFeature() throws Exception {
        BackendServer.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location kualaLumpur = new Location(LocationManager.NETWORK_PROVIDER);
        kualaLumpur.setLatitude(3.139);
        kualaLumpur.setLongitude(101.6869);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(kualaLumpur);
        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        TextView zone = activity.findViewById(R.id.text_location);
        for (int i = 0; i < 100 && !zone.getText().toString().contains("Kuala Lumpur"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(" - Kuala Lumpur", zone.getText().toString());

        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(tab instanceof HomeFragment);
        assertTrue(tab.getView().isShown());

        // Pressing the fab shows the feature grid of 9 entries. Clicking position 1, with a null
        // view and id 1, must start BaseTerminalActivity hosting QiblaFragment.
        tab.getView().findViewById(R.id.fAb).performClick();
        GridView grid = tab.getView().findViewById(R.id.all_feature_list);
        assertEquals(9, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QiblaFragment.class.getName(), opened.getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
    }

    /**
     * The first build waits until the client holds a non-empty device id. The second build waits
     * for the flag named "version-" plus the app's version code, without asserting it. It then
     * checks that the backend's register listing contains a deviceId pair with the id from the
     * first start.
     */
    @Test
    public void aFirstStartRegistersTheDeviceAndASecondItsPushToken() throws Exception {
        BackendServer.startOnce();
        // The client is used only to read the device id and device storage that the activity's
        // start fills in.
        SaasClient client = new SaasClient();
        Robolectric.buildActivity(HomepageActivity.class).setup();
        for (int i = 0; i < 100 && client.getDeviceId().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(!client.getDeviceId().isEmpty());

        Robolectric.buildActivity(HomepageActivity.class).setup();
        String registered = "version-" + DateUtils3.getVersionCode();
        for (int i = 0; i < 100 && !client.getDeviceStorage().getBoolean(registered, false); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The body is searched for the exact JSON text, so the id must appear unescaped, with no
        // spacing around the colon.
        try (InputStream in = new URL(System.getProperty("backend.url") + "push/api/register").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"deviceId\":\"" + client.getDeviceId() + "\""));
        }
    }
}
