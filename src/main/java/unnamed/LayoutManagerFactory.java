/*
 * Hands out orientation helpers bound to one RecyclerView layout manager: horizontal requests get
 * LayoutManagerWrapper2 and vertical ones get LayoutManagerWrapper, a new object on each call.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 *  Wraps accesses to the RecyclerView.LayoutManager.
 */
class LayoutManagerFactory implements LayoutStrategyFactory {
    private RecyclerView.LayoutManager layoutManager;

    LayoutManagerFactory(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public LayoutStrategy createHorizontalHelper() {
        return new LayoutManagerWrapper2(layoutManager);
    }

    @Override
    public LayoutStrategy createVerticalHelper() {
        return new LayoutManagerWrapper(layoutManager);
    }
}
