/*
 * Wraps a RecyclerView.LayoutManager so that addView adds the child as a disappearing view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LayoutManagerWrapper extends AbstractLayoutManagerWrapper {
    LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void addView(View child) {
        getLayoutManager().addDisappearingView(child);
    }
}
