/*
 * One shared, stateless instance gives two paths into Glide. The display methods load into an
 * ImageView, optionally with a placeholder or with a callback that also sees the bitmap. The load
 * methods have no view and deliver a bitmap, at full size or fitted to a given width and height,
 * only through the callback. Every path gives Glide the application context instead of a screen's
 * context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import csu.org.dependency.volley.DefaultApplication;

/**
 * Loads remote images through Glide: into a view (display) or as a bitmap handed to a callback
 * (load). Loads run with the application's lifecycle, so a late answer never meets a destroyed
 * activity.
 */
public final class ImageLoader2 {

    /**
     * onLoaded and onFailed receive the url the load was made for, so one callback can serve
     * several loads.
     */
    public interface ImageLoadCallback {
        void onLoaded(String url, Bitmap bitmap);

        void onFailed(String url);
    }

    /**
     * Created eagerly when the class loads; it holds no state, so every caller shares it.
     */
    private static final ImageLoader2 instance = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return instance;
    }

    public void display(String url, ImageView view) {
        Glide.with(appContext(view)).load(url).into(view);
    }

    /**
     * The placeholder shows while loading and stays when the load fails.
     */
    public void display(String url, ImageView view, int placeholder) {
        Glide.with(appContext(view)).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * callback must not be null, because either listener method calls it without a check.
     */
    public void display(String url, ImageView view, final ImageLoadCallback callback) {
        Glide.with(appContext(view)).load(url).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                callback.onFailed(model);
                // Returning false lets Glide go on to its default handling, so the view still gets
                // the error or placeholder treatment.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                callback.onLoaded(model, resource);
                // Returning false lets Glide still set the bitmap into the view after the callback
                // has seen it.
                return false;
            }
        }).into(view);
    }

    public void load(String url, ImageLoadCallback callback) {
        // SIZE_ORIGINAL for both sides asks Glide for the image at its own size, with no
        // downscaling.
        load(url, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, callback);
    }

    /**
     * The bitmap is scaled down to fit width x height.
     */
    public void load(final String url, int width, int height, final ImageLoadCallback callback) {
        Glide.with(DefaultApplication.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The url captured from the call is reported, not Glide's model.
                callback.onLoaded(url, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callback.onFailed(url);
            }
        });
    }

    private static Context appContext(ImageView view) {
        // view must not be null; its context is only used to reach the application's.
        return view.getContext().getApplicationContext();
    }
}
