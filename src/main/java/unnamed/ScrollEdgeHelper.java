/*
 * Presents a RecyclerView as a ViewProvider that reports whether the list can scroll further at
 * its end or its start. A vertical or horizontal checker is chosen once, from the layout manager's
 * orientation. isReady and isVisible both return false while locked, a protected flag that
 * subclasses can set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ScrollEdgeHelper implements ViewProvider {
    protected final RecyclerView recyclerView;
    protected final EdgeChecker edgeChecker;
    /**
     * No shown code sets this, so it stays false unless a subclass changes it.
     */
    protected boolean locked = false;

    public ScrollEdgeHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // The layout manager must already be set. A later change of manager or orientation is not
        // seen, because the checker is fixed here.
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();

        boolean linear = layoutManager instanceof LinearLayoutManager;
        boolean staggeredGrid = layoutManager instanceof StaggeredGridLayoutManager;
        // StaggeredGridLayoutManager does not extend LinearLayoutManager, so both types are
        // tested; GridLayoutManager passes as linear.
        if (linear || staggeredGrid) {
            int orientation = linear ?
                    ((LinearLayoutManager) layoutManager).getOrientation() :
                    ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == RecyclerView.HORIZONTAL) {
                edgeChecker = new HorizontalHelper();
            } else {
                edgeChecker = new VerticalHelper();
            }
        } else {
            // Any other manager, or a null one, which fails both instanceof tests, throws here.
            throw new IllegalArgumentException("Recycler views with custom layout managers are not supported by this adapter out of the box."
                    + "Try implementing and providing an explicit 'impl' parameter to the other c'tors, or otherwise create a custom adapter subclass of your own.");
        }
    }

    @Override
    public boolean isReady() {
        // isReady maps to the end edge and isVisible to the start edge.
        return !locked && edgeChecker.isAtEnd();
    }

    @Override
    public boolean isVisible() {
        return !locked && edgeChecker.isAtStart();
    }

    @Override
    public View getView() {
        return recyclerView;
    }


    protected interface EdgeChecker {
        boolean isAtEnd();
        boolean isAtStart();
    }

    protected class VerticalHelper implements EdgeChecker {
        @Override
        public boolean isAtEnd() {
            // Direction 1 asks about scrolling down and -1 about scrolling up. A list shorter than
            // its view is at both edges at once.
            return !recyclerView.canScrollVertically(1);
        }

        @Override
        public boolean isAtStart() {
            return !recyclerView.canScrollVertically(-1);
        }
    }

    protected class HorizontalHelper implements EdgeChecker {
        @Override
        public boolean isAtEnd() {
            // Same rule along the horizontal axis: 1 is toward the end, -1 toward the start.
            return !recyclerView.canScrollHorizontally(1);
        }

        @Override
        public boolean isAtStart() {
            return !recyclerView.canScrollHorizontally(-1);
        }
    }
}
