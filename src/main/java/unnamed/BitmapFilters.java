/*
 * Applies tone adjustments to an Android bitmap in place: each method copies every pixel into an
 * int array, passes the array to the native image processor, writes the pixels back into the same
 * bitmap and returns it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public final class BitmapFilters {
    public static Bitmap applyCurves(int[] curve, int[] redCurve, int[] greenCurve, int[] blueCurve, Bitmap bitmap) {
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            // One int per pixel, read row by row with a stride equal to the width, so row r starts
            // at r*width; a 100x50 bitmap gives 5000 entries.
            int[] pix = new int[(imageWidth * imageHeight)];
            bitmap.getPixels(pix, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        // The all-channel curve runs first, then the per-channel curves; each step is skipped when
        // its curves are null, and the channel step runs if any one of the three is non-null.
        if (curve != null) {
                pix = NativeImageProcessor.applyRGBCurve(pix, curve, imageWidth, imageHeight);
        }
        if (!(redCurve == null && greenCurve == null && blueCurve == null)) {
                pix = NativeImageProcessor.applyChannelCurves(pix, redCurve, greenCurve, blueCurve, imageWidth, imageHeight);
        }

        // setPixels throws IllegalStateException on an immutable bitmap; it is caught here, so
        // such a bitmap comes back unchanged.
        try {
                bitmap.setPixels(pix, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        } catch (IllegalStateException e) {
        }

        return bitmap;
    }

    public static Bitmap applyBrightness(int value, Bitmap bitmap) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        int[] pix = new int[(imageWidth * imageHeight)];
        bitmap.getPixels(pix, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        NativeImageProcessor.doBrightness(pix, value, imageWidth, imageHeight);

        // Unlike applyCurves, nothing is caught here, so an immutable bitmap makes this method
        // throw.
        bitmap.setPixels(pix, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        return bitmap;
    }

    public static Bitmap applyContrast(float value, Bitmap bitmap) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        int[] pix = new int[(imageWidth * imageHeight)];
        bitmap.getPixels(pix, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        NativeImageProcessor.doContrast(pix, value, imageWidth, imageHeight);

        bitmap.setPixels(pix, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        return bitmap;
    }
}
