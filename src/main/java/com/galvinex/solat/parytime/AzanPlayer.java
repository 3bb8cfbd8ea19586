/*
 * Drives the azan for each prayer time. checkPrayTime compares today's stored times with the
 * current time and each prayer's reminder offset. playAzanForKey lets a key fire once per day and
 * loads its PrayTimeEntity, and tryPlay allows one run per minute and skips prayers whose mode is
 * 0. playSound may play audio, then posts a notification and opens the first screen the remote
 * config enables for that key: popup, sound dialog, then splash. The single instance holds the
 * MediaPlayer, the last play time and the last played entity, while onBoot and onJobFired register
 * alarms and work for later prayers.
 */
package com.galvinex.solat.parytime;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.activeandroid.query.Select;
import com.galvinex.praytime.R;
import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.storage.GeneralStorage;

import csu.org.dependency.volley.DefaultApplication;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import unnamed.AdConfig;
import unnamed.Analytics;
import unnamed.AzanTextResolver;
import unnamed.AzanTracker;
import unnamed.DateUtils2;
import unnamed.DateUtils3;
import unnamed.IntentFactory;
import unnamed.Logger2;
import unnamed.NotificationHelper;
import unnamed.PrayTimeLoader;
import unnamed.PrayerNameLocalizer;
import unnamed.SaasClient;
import kotlin.Unit;

public class AzanPlayer {
    /**
     * Created on the first getInstance call with the application context and kept for the process,
     * so the player and the throttle state persist across triggers.
     */
    private static AzanPlayer instance;

    /**
     * The MediaPlayer of the current azan, or null; playSound releases the old one before making
     * another, and mute releases and clears it.
     */
    private MediaPlayer player;
    /**
     * Millisecond time of the last call that passed the one-minute throttle in tryPlay; it starts
     * at 0, so the first call always passes.
     */
    private long lastPlayTime;
    private PraySoundStore store;

    private static String analyticsName = "AzanPlayerV2";

    /**
     * Maps the method code passed to checkPrayTime and playAzanForKey to an analytics label; codes
     * outside 0 to 4 are logged as "unknown".
     */
    private SparseArray<String> triggerNames = new SparseArray<>(5);
    /**
     * Set at the end of playSound and returned by getLastPlayed; it stays null until a prayer
     * reaches playSound.
     */
    private PrayTimeEntity lastEntity = null;

    private AzanPlayer(Context context) {
        triggerNames.put(0, "pulling");
        triggerNames.put(1, "job");
        triggerNames.put(2, "alarm");
        triggerNames.put(3, "worker");
        triggerNames.put(4, "task");
        store = new PraySoundStore(context);
    }

    private void scheduleAlarm(Context context, PrayTimeEntity entity) {
        // The offset is the reminder minutes negated, so a prayer with a 10-minute reminder passes
        // -10.
        AzanTracker.scheduleAlarm(context.getApplicationContext(), entity, -store.getReminderMinutes(entity.key));
    }

    /**
     * Duration comes from java.time, which needs API 26, and onBoot only calls this method on that
     * level or newer.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void addAzanWorker(PrayTimeEntity entity) {
        // The delay in minutes from now to the prayer time, as DateUtils2.minutesBetween computes
        // it.
        int next = DateUtils2.minutesBetween(DateUtils2.getCurrentTime(), entity.value);
        log("addAzanWorker: " + next);

        // delayed one-time work for AzanWorker, tagged "Azan"
        OneTimeWorkRequest.Builder task = new OneTimeWorkRequest.Builder(AzanWorker.class)
                .setInitialDelay(Duration.ofMinutes(next))
                .addTag("Azan")
                .setInputData(new Data.Builder().putInt("method", 4).build());

        // Cancelling every "Azan"-tagged request first leaves at most one such request pending, so
        // repeated boots do not stack workers; the input method 4 is the index of "task" in
        // triggerNames.
        WorkManager.getInstance(DefaultApplication.getContext()).cancelAllWorkByTag("Azan");
        WorkManager.getInstance(DefaultApplication.getContext()).enqueue(task.build());
    }

    private boolean showPopup(Context context, PrayTimeEntity entity) {

        AdConfig.RemoteConfigKey remoteConfig = AdConfig.remoteConfigKeys;
        // The remote config holds a set of prayer keys for each screen; a key missing from the
        // popup set returns false, so playSound tries the sound dialog next.
        if (!remoteConfig.getPrefs().getStringSet(remoteConfig.getKeyPopup()).contains(entity.key)) {
            return false;
        }

        try {
            log("display popup view");

            Intent intent = IntentFactory.create(context, "to.azan.view.popup", null, 0);

            // add extras information here
            intent.putExtra("pray_time", (Parcelable) entity);

            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return false;
        }
    }

    private boolean showSoundDialog(Context context, PrayTimeEntity entity) {

        AdConfig.RemoteConfigKey remoteConfig = AdConfig.remoteConfigKeys;
        if (!remoteConfig.getPrefs().getStringSet(remoteConfig.getKeySoundDialog()).contains(entity.key)) {
            return false;
        }
        try {
            // The sound dialog is PraySoundActivity (its layout_pray_sound_dialog).
            context.startActivity(new Intent().setClassName(context, "com.galvinex.solat.parytime.PraySoundActivity")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    public static AzanPlayer getInstance() {
        if (instance == null) {
            Logger2.log("MplusService@Player", "get new player instance");
            instance = new AzanPlayer(DefaultApplication.getContext());
        }

        instance.log("player@getInstance: " + instance.player);
        return instance;
    }

    private void log(String msg) {
        Logger2.log("MplusService@Player", msg);
    }

    private void showNotification(Context context, PrayTimeEntity entity, boolean hasSound) {
        log("playing notification...");
        Analytics.initialize(context);
        GeneralStorage storage = new GeneralStorage(context);
        Analytics.logEvent(context, "PlayNotification", entity.key);

        storage.onAzanNotificationPlayed();

        NotificationCompat.Builder mBuilder = NotificationHelper.Factory.createBuilder(context);

        // auto cancel, small icon, title and text
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        // The title formats the localized prayer name and the stored time string into the
        // azan_noti_title resource.
        mBuilder.setContentTitle(context.getString(R.string.azan_noti_title,
                new PrayerNameLocalizer().localize(context, entity.key), entity.value));
        mBuilder.setContentText(AzanTextResolver.getAzanText(context, entity));
        // delete intent
        mBuilder.setDeleteIntent(PendingIntent.getBroadcast(
                context, 0, new Intent(AzhanService.instance.getAction()).setPackage(context.getPackageName()), PendingIntent.FLAG_ONE_SHOT));

        // NotificationCompat.DEFAULT_ALL is -1, so with app audio every system default applies,
        // sound included; without it every default except sound applies. Priority 1 is
        // PRIORITY_HIGH.
        mBuilder.setDefaults(hasSound ? -1 : NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_SOUND).setPriority(1);

        // With app audio the notification gets a Mute action that sends the mute broadcast; the
        // mute content intent set here is replaced by the activity intent below, so a tap opens
        // the app and only the action button mutes.
        if (hasSound) {
            Intent muteIntent = IntentFactory.createMuteIntent(context);

            mBuilder.setContentIntent(PendingIntent.getBroadcast(context, 0, muteIntent, PendingIntent.FLAG_ONE_SHOT));
            mBuilder.addAction(0,
                    context.getString(R.string.mute),
                    PendingIntent.getBroadcast(context, 0, muteIntent, PendingIntent.FLAG_ONE_SHOT));
        }

        Intent intent = IntentFactory.create(context, "azan.notification", null, 0);
        intent.putExtra(AzhanService.instance.getExtraKey(), entity.key);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setContentIntent(contentIntent);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (nm != null) {
            // A fixed id of 1 means each azan notification replaces the previous one instead of
            // adding another.
            nm.notify(1, mBuilder.build());
        }
    }

    /**
     * The mode comes from PraySoundStore.getReminderMode: only 2 plays app audio, the notification
     * is posted for every mode, and the screen chain runs for every mode other than 0.
     */
    private void playSound(Context context, PrayTimeEntity entity, int mode) {
        String key = entity.key;

        String reminderKey = store.getReminderKey(key);

        log("play sound:" + entity.value + ":" + reminderKey);

        boolean hasSound = mode == 2;

        if (hasSound) {
            // Releasing the previous player first keeps one MediaPlayer alive at a time, even if
            // the old azan is still sounding.
            if (player != null) {
                player.release();
                player = null;
            }
            try {
                if (reminderKey.startsWith("assets://")) {
                    AssetFileDescriptor afd = context.getAssets().openFd(
                            reminderKey.replace("assets://", ""));

                    player = new MediaPlayer();
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    // Preparation runs in the background and the listener starts playback when it
                    // completes, so this method returns without waiting for the audio.
                    player.prepareAsync();
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            log("start playing azan...");
                            player.start();
                        }
                    });
                    log("open assets");
                } else {
                    // MediaPlayer.create prepares synchronously and returns null on failure; a
                    // null makes the next line throw, and the catch below absorbs it.
                    player = MediaPlayer.create(context, Uri.parse(reminderKey));
                    log("player$" + player.toString());

                    if (!player.isPlaying()) {
                        player.start();
                    }

                }
            } catch (Exception ignored) {
                // Audio errors are only printed, so the notification and the screens still follow
                // even when no sound plays.
                ignored.printStackTrace();
            }
        }

        showNotification(context, entity, hasSound);
        DateUtils3.onAzanPlayed();

        // The screens are tried in the order popup, sound dialog, splash, and the first one that
        // starts ends the chain.
        if (mode != 0) {
            if (!showPopup(context, entity)) {
                if (!showSoundDialog(context, entity)) {
                    showSplash(context, entity);
                }
            }
        } else {
            Analytics.logEvent(context, "Splashing", "fromV2", "MUTE");
        }
        lastEntity = entity;
    }

    private boolean showSplash(Context context, PrayTimeEntity entity) {
        AdConfig.RemoteConfigKey remoteConfig = AdConfig.remoteConfigKeys;
        if (remoteConfig.getPrefs().getStringSet(remoteConfig.getKeySplash()).contains(entity.key)) {
            try {
                IntentFactory.startSplash(context, "azan.splash");
                return true;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return false;
    }

    /**
     * onBoot uses this when no next prayer time is stored: a new loader is created and asked for
     * location updates, and the callback it is given destroys it.
     */
    private void scheduleFallbackAlarm(Context context) {
        PrayTimeLoader loader = new PrayTimeLoader(context);
        loader.onCreate();

        loader.startLocationUpdates(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loader.onDestroy();
                return null;
            }
        });
    }

    private void scheduleAlarms(Context context) {
        log("try scheduleAlarms");
        Analytics.logScreen(context, "ScheduleAlarms");

        // Each of today's stored prayers, including ones already past, is handed to scheduleAlarm.
        Set<PrayTimeEntity> set = PrayTimeSchedule.query.getTodayPrayTimes();

        if (set != null) {
            log("do scheduleAlarms");
            for (PrayTimeEntity time : set) {
                scheduleAlarm(context, time);
            }
        }
    }

    public void onBoot(Context context) {
        log("on boot");

        // A null result means today has no stored rows, or today has none left and tomorrow has
        // none.
        PrayTimeEntity entity = PrayTimeSchedule.query.getNextPrayTime();

        if (entity != null) {
            scheduleAlarms(context);

            // On API 26 and up the next prayer also gets a WorkManager request; below that,
            // scheduleAlarm is called for it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                addAzanWorker(entity);
            } else {
                scheduleAlarm(context, entity);
            }

        } else {
            log("trying to add alarm but next is null!");
            try {
                scheduleFallbackAlarm(context);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public void onJobFired(Context context, PrayTimeEntity entity) {
        log("blow job");
        scheduleAlarms(context);
    }

    /**
     * Plays the first prayer of today, in ascending time order, whose distance from now equals its
     * reminder minutes: a prayer with a reminder of 5 matches when DateUtils2.minutesBetween(now,
     * its time) returns 5, and with the default of 0 it matches when that returns 0.
     */
    public void checkPrayTime(Context context, int method) {
        log("doitBabe: " + method);
        List<PrayTimeEntity> times;

        try {
            times = new Select().from(PrayTimeEntity.class)
                    .where("cDate = ?", DateUtils2.getCurrentDate())
                    .orderBy("cValue ASC").execute();
        } catch (Exception ignored) {
            // A failed query ends the check without rescheduling.
            return;
        }

        if (times == null) {
            log("pray time list == null");
            return;
        }

        String current = DateUtils2.getCurrentTime();

        for (PrayTimeEntity time : times) {
            log(time.key + ", " + time.value + ": " + current);

            String time1 = time.value;

            int minutes = DateUtils2.minutesBetween(current, time1);
            int reminderMin = store.getReminderMinutes(time.key);

            if (minutes == reminderMin) {
                playAzanForKey(context, time.key, method);
                // Only the first match is played, and in that case playAzanForKey does the
                // rescheduling.
                return;
            }
        }

        // With no match, today's alarms are still registered again whenever an upcoming prayer
        // exists today or tomorrow.
        PrayTimeEntity jobEntity = PrayTimeSchedule.query.getCurrentPrayTime(false);

        if (jobEntity != null) {
            onJobFired(context, jobEntity);
        }
    }

    public void playAzanForKey(Context context, String key, int method) {
        // The played flag is keyed by today's date plus the prayer key and is set before any
        // playback, so later triggers for the same prayer that day are skipped even if playing
        // fails.
        if (!store.hasPlayed(key)) {
            store.markAzanPlayed(key);

            String methodName = triggerNames.get(method);

            String afterStr = methodName == null ? "unknown" : methodName;

            Analytics.logEvent(context, analyticsName, "method", afterStr);
            Analytics.logEvent(context, analyticsName, "start", key);

            // report
            new SaasClient().reportAzanPopup(key);

            // get the current pray time
            PrayTimeEntity query = (PrayTimeEntity) new Select().from(PrayTimeEntity.class)
                    .where("cDate = ? and cKey = ?", DateUtils2.getCurrentDate(), key)
                    .executeSingle();

            // When today has no row for the key, any stored row with that key is used instead.
            if (query == null) {
                query = (PrayTimeEntity) new Select().from(PrayTimeEntity.class)
                        .where("cKey = ?", key)
                        .executeSingle();
            }

            if (query != null) {
                tryPlay(context, query);
                log("after try play sound");
            } else {
                log("query null");
            }
        } else {
            log("already played");
        }

        // Rescheduling runs whether or not the azan was played.
        PrayTimeEntity jobEntity = PrayTimeSchedule.query.getCurrentPrayTime(false);

        if (jobEntity != null) {
            onJobFired(context, jobEntity);
        }
    }

    public PrayTimeEntity getLastPlayed() {
        return lastEntity;
    }

    public boolean isSoundPlaying() {
        log("isSoundPlaying: " + (player != null) + "," + (player == null ? "nil" : player.isPlaying()));

        return player != null && player.isPlaying();
    }

    public void mute() {
        log("mute--->" + (player == null) + ", " + (player != null && player.isPlaying()));

        // Only a player that is still sounding is stopped and released; one that has finished
        // stays referenced until the next playSound releases it.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();

            player = null;
        }
    }

    /**
     * Plays at most once per minute.
     */
    public void tryPlay(Context context, PrayTimeEntity entity) {
        log("tryPlayPrayer: " + entity.key);

        // All prayers share one throttle, so when two keys trigger within 60 seconds only the
        // first plays; a call made 30000 ms after the last accepted one is refused.
        if (System.currentTimeMillis() - lastPlayTime > 60 * 1000) {
            lastPlayTime = System.currentTimeMillis();

            // Mode 0 means disabled and only logs an event; 1 and 2 both reach playSound, which
            // plays audio only for 2.
            int reminderMode = store.getReminderMode(entity.key);

            if (reminderMode != 0) {
                log("do play notification");
                playSound(context, entity, reminderMode);
            } else {
                log("notification disabled");
                Analytics.logEvent(context, analyticsName, "disabled", entity.key);
            }
        } else {
            log("last play one minute ago");
        }
    }
}
