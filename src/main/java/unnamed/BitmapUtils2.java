package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils2 {
    /**
     * The scale arguments are target pixel sizes, not factors: a 200x100 bitmap with (100, 100)
     * uses factors 0.5 and 1. The source is recycled unless it is itself returned, and must not be used afterwards.
     */
    public static Bitmap scale(Bitmap bitmap, float scaleWidth, float scaleHeight) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth / width, scaleHeight / height);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        if (newBitmap != bitmap) bitmap.recycle();

        return newBitmap;
    }

    /**
     * Unlike scale, this leaves the source bitmap unrecycled.
     */
    public static Bitmap scaleSquare(Bitmap bitmap, int size, boolean filter) {
        return Bitmap.createScaledBitmap(bitmap, size, size, filter);
    }
}
