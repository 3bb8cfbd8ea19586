/*
 * Resets the player singleton by reflection around each test and shifts the default zone to about
 * noon, then saves an asar row for the current minute and calls the tracker's receiver so the azan
 * plays. The posted notification is read back: its content intent must resolve to the homepage
 * activity, and sending its first action must stop playback. Resetting in both setUp and tearDown
 * keeps a player that has already played this minute from carrying over into another test.
 */
package com.galvinex.solat.parytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galvinex.solat.home.entity.PrayTimeEntity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AzanTracker;

/**
 * The azan notification opens the app, and its Mute button stops the azan.
 */
@RunWith(RobolectricTestRunner.class)
public class AzanNotificationTest {
    /**
     * Default zone from before setUp, restored in tearDown.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        newPlayer();
        // A zone where it is about noon now, so that the prayer's minute stays within today.
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offset (12 - UTC hour) hours, e.g. at 20:xx UTC it is -8 h, giving 12:xx local.
        TimeZone.setDefault(new SimpleTimeZone((12 - utcHour) * 3600 * 1000, "noon"));
    }

    @After
    public void tearDown() throws Exception {
        TimeZone.setDefault(zone);
        newPlayer();
    }

    /** The player is one per process and plays once a minute: each test starts with a new one. */
    private static void newPlayer() throws Exception {
        // Depends on the private static field being named instance; a rename makes
        // getDeclaredField throw NoSuchFieldException and fails setUp.
        Field instance = AzanPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void muteButtonStopsTheAzan() throws Exception {
        // Waits past second 50 so that saving the row, receiving and checking all fall in the same
        // minute as the row's HH:mm.
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) {
            Thread.sleep(200);
        }
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Calendar now = Calendar.getInstance();
        new PrayTimeEntity(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(now.getTime()), "asar",
                new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(now.getTime())).save();
        new AzanTracker.Receiver().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AzanPlayer.getInstance().isSoundPlaying());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // getSavedIntent gives the intent inside the pending intent, so it can be resolved without
        // sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("galvinex.com.mplus.HomepageActivity", app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        // Sending the first action's pending intent delivers it as the system would; the idle then
        // runs what that posted to the main looper before playback is checked.
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AzanPlayer.getInstance().isSoundPlaying());
    }
}
