package unnamed;

import android.graphics.Bitmap;

/**
 * Lets the GIF frame decoder get bitmaps from a BitmapPool and hand them back.
 */
class BitmapPoolAdapter
        implements GifFrameDecoder.BitmapSupplier {
    private final BitmapPool pool;

    public BitmapPoolAdapter(BitmapPool bitmapPool) {
        this.pool = bitmapPool;
    }

    @Override
    public Bitmap create(int i2, int i3, Bitmap.Config config) {
        return pool.e(i2, i3, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // Recycle the bitmap when the pool does not take it back.
        if (!pool.a(bitmap)) {
            bitmap.recycle();
        }
    }
}
