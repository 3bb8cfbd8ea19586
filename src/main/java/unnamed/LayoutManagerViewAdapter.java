/*
 * Adapts a RecyclerView layout manager to the base adapter, so each added view goes ahead of all
 * existing children.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class LayoutManagerViewAdapter extends BaseLayoutManagerAdapter {
	LayoutManagerViewAdapter(RecyclerView.LayoutManager layoutManager) {
		super(layoutManager);
	}

	// Inserts the view at the first position.
	@Override
	public void addView(View view) {
		getTarget().insertView(view, 0);
	}
}
