package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Shifts each slot right by one more column width than the slot before it.
 */
class RectOffsetLayout implements ResultCallback2 {
    @Override public void onResults(
        ScrollContainer hotLine,
        List<Slot> slots) {
        int availableWidth = LayoutMath.availableWidth(hotLine);
        // Width is split by columns plus one; e.g. 400 over 3 columns gives 100, so slots shift by
        // 100, 200, 300.
        int itemWidth = availableWidth / (hotLine.getColumnCount() + 1);
        int offset = 0;
        for (Slot slot : slots) {
            Rect rect = slot.getRect();
            offset += itemWidth;
            rect.left += offset;
            rect.right += offset;
        }
    }
}
