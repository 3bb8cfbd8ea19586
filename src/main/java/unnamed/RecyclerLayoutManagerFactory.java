/*
 * Builds adapters over one shared RecyclerView.LayoutManager: a LayoutManagerViewAdapter for start
 * snapping and a PagerLayoutManagerViewAdapter for pager snapping. Each call creates a new
 * adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerLayoutManagerFactory implements LayoutViewAdapterFactory {
    private RecyclerView.LayoutManager layoutManager;

    RecyclerLayoutManagerFactory(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public LayoutViewAdapter createStartSnapHelper() {
        return new LayoutManagerViewAdapter(layoutManager);
    }

    @Override
    public LayoutViewAdapter createPagerSnapHelper() {
        return new PagerLayoutManagerViewAdapter(layoutManager);
    }
}
