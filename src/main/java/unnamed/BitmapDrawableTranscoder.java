/*
 * Converts a Bitmap resource into a drawable resource: transcode wraps the bitmap with the stored
 * Resources, then pairs that drawable with the bitmap pool in a new resource object. getId returns
 * a fixed identifier that ignores both.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class BitmapDrawableTranscoder
        implements ResourceTranscoder<Bitmap, GlideBitmapDrawable> {
    private final BitmapPool bitmapPool;
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<GlideBitmapDrawable> transcode(Resource<Bitmap> resource) {
        return new GlideBitmapDrawableResource(new GlideBitmapDrawable(resources, resource.get()), bitmapPool);
    }

    @Override
    public String getId() {
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
