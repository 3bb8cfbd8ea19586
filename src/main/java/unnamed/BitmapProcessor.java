/*
 * Takes one Bitmap and returns a result Bitmap through a single method.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProcessor {
   Bitmap process(Bitmap bitmap);
}
