package unnamed;

import android.graphics.Bitmap;

/**
 * A picture picked or loaded for a post.
 */
public class ImageResult {
    public final Bitmap bitmap;

    public ImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
