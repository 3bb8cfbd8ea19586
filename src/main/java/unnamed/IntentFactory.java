package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for the app's own actions ("azan.notification", "to.azan.view.popup", ...), answered by
 * the screens that declare them.
 */
public final class IntentFactory {

    public static Intent create(Context context, String action, String uri, int flags) {
        return new Intent(action, uri == null ? null : Uri.parse(uri))
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
    }

    public static Intent createMuteIntent(Context context) {
        return create(context, "azan.mute", null, 0);
    }

    /**
     * Opens the app's start screen, telling it where from.
     */
    public static void startSplash(Context context, String from) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(intent.putExtra("from", from).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Posted when the azan screen's ad has loaded.
     */
    public static final class Event {
    }
}
