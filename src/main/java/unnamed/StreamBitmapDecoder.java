/*
 * Decodes an InputStream to a bitmap through a Downsampler, using the given pool, target width and
 * height, and decode format. The result is then wrapped by BitmapResource.obtain with the same
 * pool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final Downsampler downsampler;
    private BitmapPool bitmapPool;
    private DecodeFormat decodeFormat;

    private String id;

    public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this(Downsampler.c, bitmapPool, decodeFormat);
    }

    public StreamBitmapDecoder(Downsampler downsampler, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) {
        return BitmapResource.obtain(downsampler.decode(source,bitmapPool,width,height,decodeFormat),bitmapPool);
    }

    @Override
    public String getId() {
        // The id is built on the first call and cached. It joins a fixed prefix, the downsampler's
        // id and the format's enum name.
        if (id == null) {
            id = "StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmap" + downsampler.getId() + decodeFormat.name();

        }
        return id;
    }
}
