/*
 * Connects an ImageView to image-loading target callbacks. The start, failure, clear and
 * placeholder drawables go straight into the view, while a loaded resource goes to subclasses
 * through setResource unless a transition handles showing it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends ImageViewTargetBase<ImageView, Z> implements ResourceReadyCallback.Target {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Z resource, ResourceReadyCallback<? super Z> resourceReadyCallback) {
        // With no callback, or a transition that returns false, the resource is set directly; a
        // true result means the transition has already updated the view.
        if (resourceReadyCallback == null || !resourceReadyCallback.transition(resource, this)) {
            setResource(resource);
        }
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Exception exception, Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public Drawable getCurrentDrawable() {
        // Returns whatever the view shows now, whether a placeholder or a loaded resource.
        return ((ImageView) this.view).getDrawable();
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onLoadPlaceholder(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    protected abstract void setResource(Z resource);
}
