/*
 * Lays views out in rows along the main axis. Each placement advances mainOffset by the view's
 * width, and the offset goes back to the layout start when the next view would pass the main
 * limit. mainOffset, crossStart and crossEnd are shared by addChild, createRect, resetLine and
 * shiftLine.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

class LineLayoutHelper extends ScrollContainer {

    private LineLayoutHelper(Builder builder) {
        super(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ScrollContainer.LayoutHelperBuilder {

        private Builder() {}

        @Override
        public LineLayoutHelper build() {
            return new LineLayoutHelper(this);
        }
    }

    @Override
    public int getPaddingStart() {
        return getPaddingStartValue();
    }

    @Override
    public int getEndOffset() {
        // Space left on the line; for example, limit 1000 with mainOffset 640 gives 360.
        return getMainLimit() - mainOffset;
    }

    @Override
    public int getStartOffset() {
        return getStartValue();
    }

    @Override
    boolean isViewVisible(View view) {
        int start = getHelper().getDecoratedStart(view);
        int end = getHelper().getDecoratedEnd(view);

        return crossStart >= start && end < mainOffset;
    }

    @Override
    boolean isFullLine() {
        return true;
    }

    @Override
    void resetLine() {
        mainOffset = getLayoutStart();
        crossEnd = crossStart;
    }

    @Override
    public void addChild(View view) {

        if (mainOffset != getLayoutStart()) {
            // Wraps only when the line is not empty. With limit 1000, offset 900 and width 150,
            // 1050 > 1000, so the offset returns to the layout start.
            if (mainOffset + getViewWidth() > getMainLimit()) {
                mainOffset = getLayoutStart();
                crossEnd = crossStart;
            } else{
                mainOffset = getHelper().getDecoratedMainEnd(view);
            }
        } else {
            mainOffset = getHelper().getDecoratedMainEnd(view);
        }

        crossStart = Math.min(crossStart, getHelper().getDecoratedCrossStart(view));
    }

    @Override
    void shiftLine() {
        // distance is negative, so subtracting it moves rects forward by the unused space. For
        // example, limit 1000 and offset 700 give -300, and a rect at 0..100 moves to 300..400.
        int distance = -(getMainLimit() - mainOffset);
        // MAX_VALUE lets the min in the loop find the smallest left edge; with no items the offset
        // is 0.
        mainOffset = items.size() >0 ? Integer.MAX_VALUE : 0;
        for (Pair pair : items) {
            Rect rect = (Rect)pair.first;
            rect.left -= distance;
            rect.right -= distance;

            mainOffset = Math.min(mainOffset, rect.left);
            crossStart = Math.min(crossStart, rect.top);
            crossEnd = Math.max(crossEnd, rect.bottom);
        }

    }

    @Override
    Rect createRect(View view) {
        int left = mainOffset;
        int right = mainOffset + getViewWidth();
        int bottom = crossEnd;
        // The rect hangs from crossEnd, with its bottom on crossEnd and its top one view height
        // above it.
        int top = crossEnd - getViewHeight();

        Rect rect = new Rect(left, top, right, bottom);

        mainOffset = rect.right;

        return rect;
    }
}
