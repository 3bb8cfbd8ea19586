/*
 * Runs a foreground service whose notification shows the next prayer's localized name and time,
 * with the last known zone. Each start command reads the notification setting from GeneralStorage.
 * Bound clients can switch the notification on or off directly through LocalBinder.
 */
package galvinex.com.mplus;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.galvinex.praytime.R;
import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.parytime.PrayTimeSchedule;
import com.galvinex.solat.parytime.service.ServiceBinderHelper;
import com.galvinex.solat.storage.GeneralStorage;

import unnamed.NotificationHelper;
import unnamed.PrayerNameLocalizer;

/**
 * The app's background service: it keeps the persistent notification with the next prayer time
 * while the user has it switched on.
 */
public class MplusService extends Service {
    /**
     * The same id is used on every call, so a new startForeground replaces the notification
     * instead of adding another.
     */
    private static final int PERSISTENT_NOTIFICATION_ID = 2;

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showPersistentNotification(new GeneralStorage(this).isNotificationEnabled());
        // Asks the system to restart the service after it is killed, which rebuilds the
        // notification.
        return START_STICKY;
    }

    private void showPersistentNotification(boolean enabled) {
        PrayTimeEntity next = PrayTimeSchedule.query.getNextPrayTime();
        // The notification is removed both when the setting is off and when there is no next
        // prayer time to show.
        if (!enabled || next == null) {
            stopForeground(true);
            return;
        }
        startForeground(PERSISTENT_NOTIFICATION_ID, NotificationHelper.Factory.createBuilder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(new PrayerNameLocalizer().localize(this, next.key) + " " + next.value)
                .setContentText(new GeneralStorage(this).getLastKnownZone())
                .setOngoing(true)
                .build());
    }

    /**
     * Lets a bound client call setForeground to apply a setting change at once, without sending a
     * new start command.
     */
    private class LocalBinder extends Binder implements ServiceBinderHelper {
        @Override
        public void setForeground(boolean enabled) {
            showPersistentNotification(enabled);
        }
    }
}
