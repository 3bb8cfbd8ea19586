/*
 * Wraps a RecyclerView layout manager; addView is overridden to hand the view, together with the
 * index 0, to the wrapped manager's f method.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LayoutManagerWrapper2 extends LayoutManagerWrapper {
    LayoutManagerWrapper2(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void addView(View view) {
        getLayoutManager().f(view, 0);
    }
}
