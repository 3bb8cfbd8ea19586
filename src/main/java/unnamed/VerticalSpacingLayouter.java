/*
 * Spreads result slots vertically at equal spacing. The available height is divided by the number
 * of gaps between items. Each slot not already at the top bound moves down by a running total of
 * that spacing. Rects are changed in place.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

class VerticalSpacingLayouter implements ResultCallback2 {

    @Override
    public void onResults(ScrollContainer dataInfo, List<Slot> slots) {
        // A single item has no gaps, and this also avoids dividing by zero below.
        if (dataInfo.getItemCount() == 1) {
            return;
        }
        int availableHeight = LayoutMath.availableHeight(dataInfo);
        // Integer division: 90 across 4 items gives 30 per gap, and any remainder is dropped.
        int spacing = availableHeight / (dataInfo.getItemCount() - 1);
        int i = 0;
        for (Slot slot : slots) {
            Rect bounds = slot.getBounds();
            // A slot whose top already equals the top bound keeps its bounds, because the computed
            // shift is zero.
            if (bounds.top == dataInfo.getTopBound()) {
                int increaseSize = bounds.top - dataInfo.getTopBound();
                bounds.top = dataInfo.getTopBound();
                bounds.bottom -= increaseSize;
            } else {
                // The offset grows per shifted slot: with spacing 30, the first shifted slot moves
                // 30 and the next 60.
                i += spacing;
                int increaseSize2 = bounds.top + i;
                bounds.top = increaseSize2;
                bounds.bottom += i;
            }
        }
    }
}
