/*
 * Seeds device storage with a device id, then starts the token-refresh service with the
 * instance-id event intent. It polls up to 100 rounds of 100 ms for the version registration flag,
 * then reads the backend's register listing.
 */
package galvinex.com.news.fcm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.grandcentrix.tray.TrayPreferences;

import unnamed.DateUtils3;

/** A refreshed push token of a registered device is registered with the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyInstanceIDListenerServiceTest {
    @Test
    public void aRefreshedTokenIsRegistered() throws Exception {
        BackendServer.startOnce();
        // The test writes "deviceId" into the "device_storage" tray module, version 1, so the
        // device counts as registered when the token refreshes.
        TrayPreferences device = new TrayPreferences(RuntimeEnvironment.getApplication(), "device_storage", 1);
        device.put("deviceId", "device-1");
        String registered = "version-" + DateUtils3.getVersionCode();

        Robolectric.buildService(MyInstanceIDListenerService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !device.getBoolean(registered, false); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertTrue(device.getBoolean(registered, false));
        try (InputStream in = new URL(System.getProperty("backend.url") + "push/api/register").openStream()) {
            // The register listing must mention Google-FCM as well as the stored flag being set.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Google-FCM"));
        }
    }
}
