/*
 * Adds image loading on top of the pay-per-view fragment. loadImage fetches a URL through
 * ImageLoader2, shows the result in the given ImageView, keeps the bitmap and forwards it to any
 * callback registered by awaitBitmap. awaitBitmap therefore answers at once when a bitmap is
 * already held, and otherwise waits for the next successful load. The detail hooks are empty and
 * showDetail returns true, so the content comes from subclasses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import galvinex.com.news.entity.NewsDetailInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageFragment extends PayPerViewFragment {

    public Map<Integer, View> viewCache2 = new LinkedHashMap<>();

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache2.clear();
    }

    /**
     * Set by each successful load and by setBitmap; null until one of them stores a bitmap.
     */
    private Bitmap bitmap;
    /**
     * Only one waiting callback is kept. A second awaitBitmap before a load replaces the first,
     * and the callback is not cleared after it runs, so it also fires on later successful loads.
     */
    private ImageLoader2.ImageLoadCallback imageLoadListener;

    // Applies the default (null) failure callback when bit 4 of the mask is set.
    public static void loadImage$default(ImageFragment fragment, String url, ImageView imageView,
            Runnable failure, int mask, Object superMarker) {
        // A non-null marker signals a super call, which this helper does not support.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImage");
        }
        fragment.loadImage(url, imageView, (mask & 4) != 0 ? null : failure);
    }

    @Override
    protected void loadDetail() {

    }

    @Override
    protected void onDetailError() {

    }

    @Override
    protected boolean showDetail(NewsDetailInfo detail, boolean fromCache) {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public final Bitmap getCachedBitmap() {
        return bitmap;
    }


    public final void awaitBitmap(ImageLoader2.ImageLoadCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "l");
        Bitmap cachedBitmap = getCachedBitmap();
        if (cachedBitmap != null) {
            callback.onLoaded("", cachedBitmap);
        } else {
            imageLoadListener = callback;
        }
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final ImageLoader2.ImageLoadCallback getImageListener() {
        return this.imageLoadListener;
    }


    public final void loadImage(String url,
            ImageView imageView, Runnable failure) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        log("url -> " + url);
        ImageLoader2.getInstance().load(url, new ImageLoader2.ImageLoadCallback() {
            @Override
            public void onLoaded(String url, Bitmap bmp) {
                log("image load succeed: " + url);
                setBitmap(bmp);
                imageView.setImageBitmap(bmp);
                ImageLoader2.ImageLoadCallback _val = getImageListener();
                if (_val != null) {
                    _val.onLoaded(url, bmp);
                }
            }

            @Override
            public void onFailed(String url) {
                log("image load failed: " + url);
                // A failure only runs the optional callback; the held bitmap and the waiting
                // listener stay unchanged.
                if (failure != null) {
                    failure.run();
                }
            }
        });
    }
}
