package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap sizing.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The bitmap scaled to width x height; null when there is no bitmap or no size yet. */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
