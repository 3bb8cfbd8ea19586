/*
 * Sends a plain-text string through the system chooser, so the user picks the receiving app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a text to the system's share sheet.
 */
public final class ShareHelper {

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets a non-activity context start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
