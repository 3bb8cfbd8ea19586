/*
 * Validates the requested size, runs a subclass's transform on the bitmap from the given resource,
 * and returns a resource for the result. The pool given at construction is passed to each
 * transform call and to qh.d when a new bitmap has to be wrapped.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapTransformation implements yy1<Bitmap> {
    private nh bitmapPool;

    public BitmapTransformation(nh pool) {
        this.bitmapPool = pool;
    }

    @Override
    public final gj1<Bitmap> a(gj1<Bitmap> resource, int outWidth, int outHeight) {
        // Sizes that o22.k rejects throw IllegalArgumentException before the bitmap is read.
        if (!o22.k(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero" + " and not Target.SIZE_ORIGINAL");
        } else {
            Bitmap inBitmap = resource.get();
            // Integer.MIN_VALUE keeps the bitmap's own size
            if (outWidth == Integer.MIN_VALUE) {
                outWidth = inBitmap.getWidth();
            }

            if (outHeight == Integer.MIN_VALUE) {
                outHeight = inBitmap.getHeight();
            }

            Bitmap toReuse = transform(this.bitmapPool, inBitmap, outWidth, outHeight);
            Object result;
            // A transform that returns a bitmap equal to the input needs no new resource, so the
            // incoming one is returned unchanged.
            if (inBitmap.equals(toReuse)) {
                result = resource;
            } else {
                result = qh.d(toReuse, this.bitmapPool);
            }

            return (gj1) result;
        }
    }

    protected abstract Bitmap transform(nh pool, Bitmap toTransform, int outWidth, int outHeight);
}
