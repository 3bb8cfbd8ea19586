/*
 * Declares the layout queries a chips-style layout needs: decorated child width and height, the
 * four paddings, row, span and child-count limits, alignment, and lookup of an anchor view
 * together with its row index.
 */
package unnamed;

import android.view.View;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public interface ChipsLayoutHelper {

    AnchorStateHolder getAnchorFactory();

    int getMaxRows();

    int getDecoratedWidth(View child);

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingTop();

    /**
     * Takes both a data provider and an anchor factory; how the two combine to locate the anchor
     * is left to implementations.
     */
    ChipsRectProvider findAnchorView(DualProvider dataProvider, AnchorFactory anchorStateFactory);

    int getRowIndex(AnchorViewState anchorViewState);

    ViewBoundsSource getRowsHelper();

    ExtraHeightSpec getPlacer();

    int getDecoratedHeight(View child);

    int getSpanCount();

    int getPaddingBottom();

    Alignment getAlignment();

    int getMaxChildCount();
}
