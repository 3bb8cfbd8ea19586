/*
 * Places adapter items on a grid and creates views only for those that overlap the viewport.
 * onLayoutChildren asks the GridSpanLookup about every position, packs each item into the first
 * free slot it finds scanning row by row, and records the item's cell rectangle in cells. fill
 * turns those rectangles into pixels, offset by scrollY. scrollVerticallyBy only moves scrollY and
 * runs fill again, so placement is worked out only on a full layout pass.
 */
package galvinex.com.mplus.news.community.images;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical grid of equal cells, columns across, each cell as high as wide / cellAspectRatio; an
 * item takes the columns and rows its SpanSize asks and goes to the first free place, row by row.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Queried once for every adapter position, in position order, on each layout pass.
     */
    public interface GridSpanLookup {
        SpanSize getSpanInfo(int position);
    }

    /**
     * Sizes are in cells; a columnSpan above the column count is cut down to it, while rowSpan is
     * used as given.
     */
    public static class SpanSize {
        public final int columnSpan;
        public final int rowSpan;

        public SpanSize(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    private final GridSpanLookup spanLookup;
    private final int columns;
    private final float cellAspectRatio;
    /** Each item's place in cells: left and top column/row, right and bottom exclusive. */
    private final List<Rect> cells = new ArrayList<>();
    /**
     * Pixels scrolled past the top of the content; every write clamps it to the range 0 to
     * contentHeight minus visibleHeight, or to 0 when that bound is negative.
     */
    private int scrollY;
    /**
     * Whole grid height in pixels, rows times cellHeight, with padding not included.
     */
    private int contentHeight;

    /**
     * columns divides the usable width, so it must not be zero; cellAspectRatio is the width of a
     * cell over its height.
     */
    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int columns, float cellAspectRatio) {
        this.spanLookup = spanLookup;
        this.columns = columns;
        this.cellAspectRatio = cellAspectRatio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // fill measures every child with exact specs, so these params never decide a child's size.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view goes to scrap first; fill takes back the visible ones and recycles
        // whatever is left.
        detachAndScrapAttachedViews(recycler);
        cells.clear();
        // taken gains one boolean row each time an item claims a new grid row. Rows past its end
        // count as free, so the search below always ends by the first row after the last one used.
        List<boolean[]> taken = new ArrayList<>();
        int rows = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            SpanSize span = spanLookup.getSpanInfo(position);
            int width = Math.min(span.columnSpan, columns);
            // Scans slots row by row: when column wraps back to 0 the row goes up by one, so with
            // 3 columns (row 0, column 2) is followed by (row 1, column 0).
            for (int row = 0, column = 0; ; column = (column + 1) % columns, row += column == 0 ? 1 : 0) {
                // Example with 3 columns and spans 2x2, 1x1, 1x1, 2x1: the first item takes
                // columns 0-1 of rows 0-1, and the next two land in column 2 of rows 0 and 1. The
                // 2x1 item is too wide for column 2, so it goes to row 2, column 0, giving 3 rows.
                if (column + width <= columns && isFree(taken, row, column, width, span.rowSpan)) {
                    for (int r = row; r < row + span.rowSpan; r++) {
                        while (taken.size() <= r) taken.add(new boolean[columns]);
                        for (int c = column; c < column + width; c++) taken.get(r)[c] = true;
                    }
                    cells.add(new Rect(column, row, column + width, row + span.rowSpan));
                    rows = Math.max(rows, row + span.rowSpan);
                    break;
                }
            }
        }
        contentHeight = rows * cellHeight();
        // When the content is shorter than the viewport, the upper bound is negative and scrollY
        // becomes 0.
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - visibleHeight()));
        fill(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps dy so scrollY stays in range. With scrollY 100, contentHeight 2000 and
        // visibleHeight 800, dy can run from -100 to 1100, so a dy of 1500 scrolls 1100. The
        // return value tells RecyclerView how far the list really moved.
        int scrolled = Math.max(-scrollY, Math.min(dy, contentHeight - visibleHeight() - scrollY));
        if (scrolled == 0) return 0;
        scrollY += scrolled;
        // Each scroll rebuilds the visible set from the stored cells instead of shifting the
        // existing views.
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return scrolled;
    }

    private static boolean isFree(List<boolean[]> taken, int row, int column, int width, int height) {
        // Rows beyond the end of the taken list have nothing claimed yet.
        for (int r = row; r < row + height && r < taken.size(); r++) {
            for (int c = column; c < column + width; c++) {
                if (taken.get(r)[c]) return false;
            }
        }
        return true;
    }

    /** Lays out the items that show between scrollY and the bottom of the list. */
    private void fill(RecyclerView.Recycler recycler) {
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        int cellHeight = cellHeight();
        Rect insets = new Rect();
        for (int position = 0; position < cells.size(); position++) {
            Rect cell = cells.get(position);
            int top = getPaddingTop() + cell.top * cellHeight - scrollY;
            int bottom = getPaddingTop() + cell.bottom * cellHeight - scrollY;
            // Items lying wholly above 0 or below the view's height are skipped, so their views
            // are never requested.
            if (bottom <= 0 || top >= getHeight()) continue;
            View child = recycler.getViewForPosition(position);
            addView(child);
            // The measured size leaves out the decoration insets, but layoutDecorated gets the
            // whole cell, so decorations draw inside it.
            calculateItemDecorationsForChild(child, insets);
            int width = cell.width() * cellWidth;
            child.measure(View.MeasureSpec.makeMeasureSpec(width - insets.left - insets.right, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bottom - top - insets.top - insets.bottom, View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + cell.left * cellWidth;
            layoutDecorated(child, left, top, left + width, bottom);
        }
        // The list is copied first because recycleView takes views out of the scrap list the loop
        // walks.
        for (RecyclerView.ViewHolder scrap : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(scrap.itemView);
        }
    }

    private int cellHeight() {
        // The integer division by columns happens before the float ratio: 1080 px across 3 columns
        // gives 360, and a ratio of 1.5 turns that into 240.
        return Math.round((getWidth() - getPaddingLeft() - getPaddingRight()) / columns / cellAspectRatio);
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
