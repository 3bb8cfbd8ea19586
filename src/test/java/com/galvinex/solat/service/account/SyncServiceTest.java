/*
 * Saves one asar row two hours ahead in a zone shifted to about noon, adds the sync account
 * through SyncAccountHelper and checks its hourly periodic sync. A sync is then run by calling
 * SyncService's adapter binder directly, and a latch released by the sync context's onFinished
 * makes the test wait, up to 10 seconds, for it to end before the alarms are counted.
 */
package com.galvinex.solat.service.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Process;

import com.galvinex.solat.home.entity.PrayTimeEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import unnamed.SyncAccountHelper;

/**
 * The sync account is added with an hourly sync, and a sync sets today's azan alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    /**
     * Must match the authority the account's periodic sync is registered under, or
     * getPeriodicSyncs returns an empty list and get(0) throws.
     */
    private static final String AUTHORITY = "com.galvinex.solat.account.provide";
    private TimeZone zone;

    @Before
    public void setUp() {
        // A zone where it is about noon now, so that the prayer below is still to come today.
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offset (12 - UTC hour) hours, e.g. at 04:xx UTC it is +8 h, giving 12:xx local.
        TimeZone.setDefault(new SimpleTimeZone((12 - utcHour) * 3600 * 1000, "noon"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void syncSetsTodaysAzanAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar asar = Calendar.getInstance();
        // Two hours after about 12:xx gives 14:xx, still today, so the row is a prayer still to
        // come.
        asar.add(Calendar.HOUR_OF_DAY, 2);
        new PrayTimeEntity(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(asar.getTime()), "asar",
                new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(asar.getTime())).save();

        SyncAccountHelper.Companion.addAccount(app);
        // Index 0 is the account just added; if none was added the array is empty and the index
        // throws.
        Account account = AccountManager.get(app).getAccountsByType(SyncAccountHelper.getACCOUNT_TYPE())[0];
        // A period of 3600 seconds is one hour.
        assertEquals(3600L, ContentResolver.getPeriodicSyncs(account, AUTHORITY).get(0).period);

        // The system starts syncs; the adapter ignores other callers.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        // Counted down once by onFinished; startSync can return before the sync ends, so the test
        // waits on the latch.
        CountDownLatch finished = new CountDownLatch(1);
        // asInterface over the service's own stub returns that stub, so startSync runs in this
        // process.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(
                Robolectric.setupService(SyncService.class).onBind(null));
        adapter.startSync(new ISyncContext.Stub() {
            // Heartbeats need no answer here; only the finish matters.
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.countDown();
            }
        }, AUTHORITY, account, new Bundle());

        // await gives false after 10 s without onFinished, failing the test instead of hanging it.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // One alarm, for the single coming row.
        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }
}
