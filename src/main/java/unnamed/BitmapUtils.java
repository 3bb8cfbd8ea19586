package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;

/**
 * Bitmap sizing, and pictures put together for sharing.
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

    /** The bitmap scaled down so that its longer side is at most maxSide; as it is when smaller. */
    public static Bitmap scale(Bitmap bitmap, float maxSide) {
        float factor = maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (factor >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * factor), Math.round(bitmap.getHeight() * factor), true);
    }

    /** The bitmap scaled to width x height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
    }

    /**
     * The picture in the file, halved while both sides stay above maxWidth x maxHeight; null when
     * the file holds no picture.
     */
    public static Bitmap decodeFile(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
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
