/*
 * Glide request builder specialised for decoding to Bitmap. The constructor copies state from
 * another builder through super, takes the bitmap pool and decode format from that builder's Glide
 * instance, and builds stream and file-descriptor decoders around them. Each option method
 * delegates to the generic builder and returns this, so chained calls keep the Bitmap-specific
 * type. centerCrop and fitCenter apply Glide's bitmap transformations, and the applyCenterCrop and
 * applyFitCenter hooks route to them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import java.io.InputStream;

public class BitmapRequestBuilder<ModelType, TranscodeType> extends GenericRequestBuilder<ModelType, ImageVideoWrapper, Bitmap, TranscodeType> {
    private final BitmapPool bitmapPool;
    private DecodeFormat arrayPool;
    private ResourceDecoder<InputStream, Bitmap> streamDecoder;
    private ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;
    private com.bumptech.glide.load.resource.bitmap.a diskCacheStrategy = com.bumptech.glide.load.resource.bitmap.a.c;
    BitmapRequestBuilder(LoadProvider<ModelType, ImageVideoWrapper, Bitmap, TranscodeType> loadProvider, Class<TranscodeType> transcodeClass, GenericRequestBuilder<ModelType, ?, ?, ?> other) {
        super(loadProvider, transcodeClass, other);
        this.bitmapPool = other.glide.getBitmapPool();
        // The DecodeFormat is kept in the field named arrayPool; both decoders below share it with
        // the pool.
        this.arrayPool = other.glide.getDecodeFormat();
        // Both decoders are built once per builder from the pool and format read just above.
        this.streamDecoder = new StreamBitmapDecoder(this.bitmapPool, this.arrayPool);
        this.fileDescriptorDecoder = new FileDescriptorBitmapDecoder(this.bitmapPool, this.arrayPool);
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> placeholder(int resourceId) {
        super.setPlaceholder(resourceId);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> signature(CacheKey signature) {
        super.signature(signature);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        super.skipMemoryCache(skipMemoryCache);
        return this;
    }

    /**
     * Varargs entry point for BitmapTransformation instances; centerCrop and fitCenter both pass a
     * single transformation through here.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> applyTransforms(BitmapTransformation... transforms) {
        super.transform(transforms);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> transform(Transformation<Bitmap>... transformations) {
        super.transform(transformations);
        return this;
    }

    @Override
    void applyCenterCrop() {
        this.centerCrop();
    }

    @Override
    void applyFitCenter() {
        this.fitCenter();
    }

    @Override
    public Target<TranscodeType> into(ImageView view) {
        return super.into(view);
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> centerCrop() {
        return this.applyTransforms(glide.getBitmapCenterCrop());
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> clone() {
        return (BitmapRequestBuilder)super.clone();
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> decoder(ResourceDecoder<ImageVideoWrapper, Bitmap> decoder) {
        super.decoder(decoder);
        return this;
    }

    @Override
    public BitmapRequestBuilder<ModelType, TranscodeType> sourceEncoder(SourceEncoder encoder) {
        super.sourceEncoder(encoder);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> fitCenter() {
        return this.applyTransforms(glide.getBitmapFitCenter());
    }
}
