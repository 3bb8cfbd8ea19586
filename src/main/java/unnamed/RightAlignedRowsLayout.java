/*
 * Moves the bounds of each result slot leftwards by whole column widths taken from the scroll
 * container, with slots at the right edge handled apart from the rest.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

class RightAlignedRowsLayout implements ResultCallback2 {
    RightAlignedRowsLayout() {
    }

    @Override
    public void onResults(ScrollContainer scrollContainer, List<Slot> list) {
        // One column's width: 900 available pixels over 3 columns give 300.
        int availableWidth = LayoutMath.availableWidth(scrollContainer) / scrollContainer.getColumnCount();
        int offset = availableWidth;
        for (Slot slot : list) {
            Rect bounds = slot.getBounds();
            if (bounds.right == scrollContainer.getWidth()) {
                // width is 0 here because right equals the container width, so left moves only by
                // the current offset and right stays at the edge.
                int width = scrollContainer.getWidth() - bounds.right;
                bounds.left += width;
                bounds.right = scrollContainer.getWidth();
                bounds.left -= offset;
            } else {
                // Right moves by the offset and left by one column more, and that larger offset
                // carries to the next slot: with 300, right shifts 300, left 600 and the offset
                // becomes 600.
                bounds.right -= offset;
                int nextOffset = offset + availableWidth;
                bounds.left -= nextOffset;
                offset = nextOffset;
            }
        }
    }
}
