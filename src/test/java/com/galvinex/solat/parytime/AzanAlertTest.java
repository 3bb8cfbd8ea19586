/*
 * Checks the azan flow with real prayer rows: setUp shifts the default time zone so that now is
 * about noon, saveToday stores a prayer at an offset from now in that zone, and tearDown restores
 * the zone. One test boots the player and counts the alarms it scheduled. The other calls the
 * tracker's receiver directly in the prayer's own minute and follows the chain from playing sound
 * to the notification, the started alert activity and its Mute button, with the azan service bound
 * by hand so the alert can reach it.
 */
package com.galvinex.solat.parytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galvinex.praytime.R;
import com.galvinex.solat.home.entity.PrayTimeEntity;

import common.ie.SolatConfigs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AzanTracker;

/**
 * Today's prayer times set the azan alarms; the alarm at a prayer's time plays the azan, posts the
 * notification and opens the alert (the prayer's time and today's full date), whose Mute stops the azan.
 */
@RunWith(RobolectricTestRunner.class)
public class AzanAlertTest {
    /**
     * The zone in force before setUp, put back in tearDown so later tests see the usual default.
     */
    private TimeZone zone;
    private Application app;

    @Before
    public void setUp() {
        // A zone where it is about noon now, so that the test's times stay within today.
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is (12 - UTC hour) hours: at 15:xx UTC it is -3 h, making local time 12:xx;
        // UTC hours 0 to 23 give offsets from +12 down to -11 hours.
        TimeZone.setDefault(new SimpleTimeZone((12 - utcHour) * 3600 * 1000, "noon"));
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Stores one row for the day and minute lying minutesFromNow ahead in the current default
     * zone; seconds are dropped, so a row saved at 12:05:40 with 0 reads 12:05.
     */
    private PrayTimeEntity saveToday(String key, int minutesFromNow) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutesFromNow);
        PrayTimeEntity entity = new PrayTimeEntity(
                new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(at.getTime()), key,
                new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(at.getTime()));
        entity.save();
        return entity;
    }

    @Test
    public void bootSchedulesAnAlarmForEachOfTodaysComingPrayers() {
        saveToday("asar", 60);
        saveToday("maghrib", 120);

        // Both rows lie 60 and 120 minutes after about noon, so they are still today and still to
        // come; the expected count of 2 is one alarm per row.
        AzanPlayer.getInstance().onBoot(app);

        assertEquals(2, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    @Test
    public void alarmAtAPrayerTimePlaysNotifiesAndOpensTheAlert() throws InterruptedException {
        // The alarm plays only in the prayer's minute: don't start at the end of one.
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) {
            Thread.sleep(200);
        }
        // Gives every media source a 3000 ms duration and no preparation delay, so the shadow
        // player accepts the azan sound and can start it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Set before the receiver runs, and naming the same key as the row saved next.
        new SolatConfigs(app).put("azan_popup", "zohor");
        PrayTimeEntity zohor = saveToday("zohor", 0);

        // The receiver is called directly with an empty intent instead of waiting for an alarm;
        // the row saved at 0 minutes makes now the prayer's minute.
        new AzanTracker.Receiver().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AzanPlayer.getInstance().isSoundPlaying());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The started intent is resolved through the package manager to confirm it targets the
        // alert activity.
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PraySoundActivity.class.getName(),
                app.getPackageManager().resolveActivity(popup, 0).activityInfo.name);

        // Registering the set-up service's binder for this intent lets the alert's bind to
        // AzhanService succeed inside Robolectric.
        AzhanService service = Robolectric.setupService(AzhanService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AzhanService.class),
                new ComponentName(app, AzhanService.class), service.onBind(null));
        // The receiver's own intent is reused with its extras, its class set so buildActivity
        // creates the alert from it.
        PraySoundActivity alert = Robolectric.buildActivity(PraySoundActivity.class,
                popup.setClass(app, PraySoundActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(zohor.value, ((TextView) alert.findViewById(R.id.pray_time_time_tv)).getText().toString());
        // %<t reuses the one Calendar for every field: full weekday, day of month without padding,
        // full month name and year, all in the default locale.
        assertEquals(String.format(Locale.getDefault(), "%tA, %<te %<tB %<tY", Calendar.getInstance()),
                ((TextView) alert.findViewById(R.id.pray_time_date_tv)).getText().toString());
        alert.findViewById(R.id.btn_mute).performClick();
        // Mute must stop the same player instance the receiver started.
        assertFalse(AzanPlayer.getInstance().isSoundPlaying());
    }
}
