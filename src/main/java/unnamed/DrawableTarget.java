/*
 * Holds one Drawable that callers can read and replace.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
