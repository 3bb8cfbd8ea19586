package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.parytime.AzanPlayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Sets an alarm for a prayer time, one per prayer key, so that a newer time replaces the older
 * one; when it goes off, the azan player checks which prayer is due.
 */
public final class AzanTracker {

    /**
     * The alarm goes off offsetMinutes after the prayer's time (a negative offset is earlier); a
     * moment already past sets nothing.
     */
    public static void scheduleAlarm(Context context, PrayTimeEntity entity, int offsetMinutes) {
        long at;
        try {
            at = new SimpleDateFormat("yyyyMMddHH:mm", Locale.ENGLISH).parse(entity.date + entity.value).getTime()
                    + offsetMinutes * 60 * 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        if (at <= System.currentTimeMillis()) {
            return;
        }
        Intent intent = new Intent(context, Receiver.class).putExtra("key", entity.key);
        PendingIntent pending = PendingIntent.getBroadcast(context, entity.key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, at, pending);
    }

    public static final class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 2: the alarm, in the player's names of triggers
            AzanPlayer.getInstance().checkPrayTime(context, 2);
        }
    }
}
