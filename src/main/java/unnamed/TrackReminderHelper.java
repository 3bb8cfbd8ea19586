/*
 * Schedules a one-off alarm that opens the azan screen after the given minutes, with the prayer
 * and the reminder flag as extras.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.parytime.PraySoundActivity;

/**
 * "Remind me": asks again whether a prayer was done, by opening the azan screen for it a few
 * minutes later.
 */
public final class TrackReminderHelper {

    private TrackReminderHelper() {
    }

    public static void setReminder(Context context, PrayTimeEntity entity, boolean isTrackReminder, int minutes) {
        Intent intent = new Intent(context, PraySoundActivity.class)
                .putExtra("pray_time", (Parcelable) entity)
                .putExtra("isTrackReminder", isTrackReminder)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code comes from the prayer's key and UPDATE_CURRENT refreshes the extras, so
        // a new reminder for the same prayer replaces the earlier alarm.
        PendingIntent pending = PendingIntent.getActivity(context, entity.key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The long literal makes the delay long: 5 minutes gives 300000 ms.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + minutes * 60 * 1000L, pending);
    }
}
