/*
 * Applies a size-targeted transformation to a bundle that may hold a static bitmap, an animated
 * GIF, or both. The bitmap has priority: if it exists and a bitmap transform is set, only it is
 * transformed, and otherwise the GIF is. A new BundleResource is built only when the transform
 * returns a different holder, so untouched input comes back as the same object. The public
 * constructor derives the GIF transform from the bitmap transform and the cache through
 * GifFrameTransformer.
 */
package unnamed;

import android.graphics.Bitmap;

public class BundleTransformation implements ResourceTransform<DrawableBundle> {
    private final ResourceTransform<Bitmap> bitmapTransformation;
    private final ResourceTransform<GifImage> gifTransformation;

    public BundleTransformation(BitmapCache bitmapCache, ResourceTransform<Bitmap> bitmapTransformation) {
        this(bitmapTransformation, new GifFrameTransformer(bitmapTransformation, bitmapCache));
    }

    BundleTransformation(ResourceTransform<Bitmap> bitmapTransformation, ResourceTransform<GifImage> gifTransformation) {
        this.bitmapTransformation = bitmapTransformation;
        this.gifTransformation = gifTransformation;
    }

    // When a static bitmap can be transformed, the animated part is left as it is.
    @Override
    public ResourceHolder<DrawableBundle> transform(ResourceHolder<DrawableBundle> resource, int width, int height) {
        ResourceHolder<Bitmap> staticResource = resource.get().getBitmapResource();
        ResourceHolder<GifImage> animatedResource = resource.get().getGifResource();
        if (staticResource != null && bitmapTransformation != null) {
            ResourceHolder<Bitmap> transformed = bitmapTransformation.transform(staticResource, width, height);
            // If the holder is unchanged, the original resource is returned unwrapped rather than
            // copied into a new bundle.
            if (!staticResource.equals(transformed)) {
                DrawableBundle bundle = new DrawableBundle(transformed, resource.get().getGifResource());
                return new BundleResource(bundle);
            }
            return resource;
        }
        if (animatedResource != null && gifTransformation != null) {
            ResourceHolder<GifImage> transformedAnimation = gifTransformation.transform(animatedResource, width, height);
            if (!animatedResource.equals(transformedAnimation)) {
                DrawableBundle bundle = new DrawableBundle(resource.get().getBitmapResource(), transformedAnimation);
                resource = new BundleResource(bundle);
            }
        }

        return resource;
    }

    @Override
    public String getId() {
        // The id comes only from the bitmap transform, so the GIF transform does not affect it.
        return bitmapTransformation.getId();
    }
}
