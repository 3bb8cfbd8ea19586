/*
 * Spreads free vertical space evenly: step = available / (rowCount + 1), and each successive rect
 * moves down one more step. Example: 300 px and 2 rows give a step of 100, so the rects move by
 * 100 and 200.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

class RectSpacing implements RowLayoutStrategy {
   @Override
   public void onResults(LayoutHelper horizontallyJustifiedRowBuilder, List<LayoutItem> rectList) {
      int available = LayoutMeasurer.availableHeight(horizontallyJustifiedRowBuilder);
      // Integer division drops any remainder, so a few pixels may stay unused.
      int step = available / (horizontallyJustifiedRowBuilder.getRowCount() + 1);
      int cumulativeAdjustPx = 0;

      for (LayoutItem item : rectList) {
         Rect bounds = item.getRect();
         cumulativeAdjustPx += step;
         bounds.top += cumulativeAdjustPx;
         bounds.bottom += cumulativeAdjustPx;
      }

   }
}
