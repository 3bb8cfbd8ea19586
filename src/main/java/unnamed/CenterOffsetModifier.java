/*
 * Shifts every laid-out item rect left by half the layouter's available width, changing the rects
 * in place.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

class CenterOffsetModifier implements ResultCallback2 {
    @Override
    public void onResults(ScrollContainer layouter, List<RectHolder> items) {
        int offset = LayoutMath.availableWidth(layouter) / 2;
        for (RectHolder item : items) {
            Rect rect = item.getRect();
            rect.left -= offset;
            rect.right -= offset;
        }
    }
}
