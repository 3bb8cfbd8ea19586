/*
 * Row layout pass that shifts each item rect left by a growing step and leaves items already on
 * the right border in place. Rows of one item are skipped.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

class EvenSpacingLayout implements RowLayoutStrategy {

    @Override
    public void onResults(LayoutHelper helper, List<LayoutItem> spans) {
        // Returning early here also keeps the divisor below from being zero.
        if (helper.getRowSize() == 1) {
            return;
        }
        int widthUsedGlobal = 0;
        int widthGlobal = LayoutMeasurer.availableWidth(helper);
        // Available width is split by the number of gaps: a width of 300 with rowSize 4 gives 100,
        // so the items that move shift left by 100, 200 and 300 in turn.
        int spacePerItem = widthGlobal / (helper.getRowSize() - 1);
        for (LayoutItem rowSpan : spans) {
            Rect original = rowSpan.getRect();
            if (original.right == helper.getRightBorder()) {
                int diff = helper.getRightBorder() - original.right;
                original.left += diff;
                original.right = helper.getRightBorder();
            } else {
                widthUsedGlobal += spacePerItem;
                original.right -= widthUsedGlobal;
                original.left -= widthUsedGlobal;
            }
        }
    }
}
