/*
 * Displays each Drawable passed to l by setting it on the ImageView held in b.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class hy extends ij0<Drawable> {
    public hy(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void l(Drawable resource) {
        this.b.setImageDrawable(resource);
    }
}
