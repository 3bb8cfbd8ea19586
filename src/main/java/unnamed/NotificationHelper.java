/*
 * Makes notification builders that are all tied to the one channel id "azan". On systems with
 * channels, the channel is registered with high importance under the app's name before the builder
 * is returned.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotificationHelper {

    public static final class Factory {
        private static final String CHANNEL = "azan";

        /**
         * A builder on the app's notification channel, made first where the system has channels.
         */
        public static NotificationCompat.Builder createBuilder(Context context) {
            // Notification channels exist from Android O on; below it, the system ignores the
            // channel id given to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel whose id already exists makes no second one, so repeating
                // this step before each notification is harmless.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }
            return new NotificationCompat.Builder(context, CHANNEL);
        }
    }
}
