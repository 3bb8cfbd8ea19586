package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Pictures put together for sharing.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * The first picture with the second below it at its right, padding around the second, on the
     * background colour (white when null).
     */
    public static Bitmap mergeBitmaps(Bitmap top, Bitmap bottom, Integer background, int padding) {
        int width = Math.max(top.getWidth(), bottom.getWidth() + 2 * padding);
        Bitmap merged = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight() + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(background != null ? background : Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, width - padding - bottom.getWidth(), top.getHeight() + padding, null);
        return merged;
    }
}
