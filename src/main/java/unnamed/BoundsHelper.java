/*
 * Finds, among the layout manager's children that overlap the visible bounds, the ones reaching
 * furthest to each edge, plus the lowest and highest adapter positions. Subclasses supply the four
 * bound values, and getBounds, intersects and the visibility checks all read them through the
 * abstract getters. updateBounds must run before the view and position getters are read, because
 * those getters only return what the last call stored.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class BoundsHelper implements ViewBoundsSource {
    RecyclerView.LayoutManager layoutManager;

    /**
     * Iterable over child views, built from the layout manager once in the constructor and reused
     * by every updateBounds pass.
     */
    private ChildIterable children;
    /**
     * Both positions hold -1 until updateBounds finds a visible child, so -1 means no visible
     * item.
     */
    private Integer minPosition;
    private Integer maxPosition;
    private boolean containsFirstItem;
    private View leftView;
    private View rightView;
    private View topView;
    private View bottomView;


    BoundsHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.children = new ChildIterable(layoutManager);
    }

    @Override
    public boolean intersects(Rect itemRect) {
        itemRect = new Rect(itemRect);
        return getBounds().intersect(itemRect);
    }

    /**
     * All four edges are inclusive, so a rect that exactly touches a bound still counts as fully
     * visible.
     */
    public boolean isRectFullyVisible(Rect itemRect) {
        return itemRect.top >= getTopBound() &&
              itemRect.bottom <= getBottomBound() &&
              itemRect.left >= getLeftBound() &&
              itemRect.right <= getRightBound();
    }


    public boolean isViewPartiallyVisible(View child) {
        return intersects(getViewRect(child));
    }

    @Override
    public boolean isFullyVisible(View child) {

        return isRectFullyVisible(getViewRect(child));

    }

    @Override
    public View getRightView() {
        return rightView;
    }

    public Rect getBounds() {
        return new Rect(getLeftBound(), getTopBound(), getRightBound(), getBottomBound());
    }

    @Override
    public View getLeftView() {
        return leftView;
    }
    @Override
    public View getBottomView() {
        return bottomView;
    }
    @Override
    public View getTopView() {
        return topView;
    }

    @Override
    public Integer getMinPosition() {
        return minPosition;
    }
    @Override
    public Integer getMaxPosition() {
        return maxPosition;
    }


    @Override
    public Rect getViewRect(View child) {
        int left = layoutManager.getDecoratedLeft(child);
        int top = layoutManager.getDecoratedTop(child);
        int right = layoutManager.getDecoratedRight(child);
        int bottom = layoutManager.getDecoratedBottom(child);
        return new Rect(left, top, right, bottom);
    }


    @Override
    public void updateBounds() {
        topView = bottomView = leftView = rightView = null;
        minPosition = maxPosition = -1;
        containsFirstItem = false;

        if (layoutManager.getChildCount() > 0) {
            // Each extremal view starts as child 0 so the comparisons have a baseline. If no child
            // overlaps the bounds, all four stay child 0 while both positions stay -1.
            topView = bottomView = leftView = rightView = layoutManager.getChildAt(0);

            for (View child : children) {
                int pos = layoutManager.getPosition(child);

                if (!isViewPartiallyVisible(child)) {
                    continue;
                }

                // Comparisons are strict, so on a tie the view met first keeps the slot. Example:
                // two children with top 40 leave the first one as topView.
                if (layoutManager.getDecoratedTop(child) < layoutManager.getDecoratedTop(topView)) {
                    topView = child;
                }
                if (layoutManager.getDecoratedBottom(child) > layoutManager.getDecoratedBottom(bottomView)) {
                    bottomView = child;
                }

                if (layoutManager.getDecoratedLeft(child) < layoutManager.getDecoratedLeft(leftView)) {
                    leftView = child;
                }
                if (layoutManager.getDecoratedRight(child) > layoutManager.getDecoratedRight(rightView)) {
                    rightView = child;
                }
                if (minPosition == -1 || pos < minPosition) {
                    minPosition = pos;
                }
                if (maxPosition == -1 || pos > maxPosition) {
                    maxPosition = pos;
                }

                if (pos == 0) {
                    containsFirstItem = true;
                }
            }
        }
    }

}
