/*
 * Adjusts a rectangle to lie between a minimum and maximum top.
 */
package unnamed;

import android.graphics.Rect;

public interface RectBounder {

    Rect clampRect(int minTop, int maxTop, Rect inputRect);
}
