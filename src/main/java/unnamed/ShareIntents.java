/*
 * Builds ACTION_SEND intents for a text link or a bitmap and starts them, through the system
 * chooser or aimed at one named app. A bitmap is first written to the shared image store so it can
 * be sent as a content URI.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Shares a link or a picture through the apps that take ACTION_SEND.
 */
public final class ShareIntents {
    private ShareIntents() {
    }

    public static void shareUrl(Context context, String url) {
        start(context, Intent.createChooser(text(url), null));
    }

    public static void shareImage(Context context, Bitmap image) {
        start(context, Intent.createChooser(image(context, image), null));
    }

    /** Shares to one app; false when it is not installed. */
    public static boolean shareToPackage(Context context, String packageName, String url, Bitmap image) {
        // With an image, the link is added as EXTRA_TEXT; without one, the link alone is sent.
        Intent intent = image != null ? image(context, image) : text(url);
        if (image != null) intent.putExtra(Intent.EXTRA_TEXT, url);
        // Aiming at one package skips the chooser; if that app has no matching activity the start
        // throws and false is returned.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static Intent text(String url) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
    }

    private static Intent image(Context context, Bitmap image) {
        // insertImage saves the bitmap under the title "share" and returns its URI as a string.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "share", null);
        return new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
    }

    private static void start(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
