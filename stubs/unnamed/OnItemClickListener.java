package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's OnItemClickListener (not served), under the name
 * the code uses: added to a RecyclerView as a touch listener, it reports a tap on a row of the
 * view's BaseQuickAdapter with the row's view and position.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;

    public abstract void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    int position = row == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(row);
                    if (position == RecyclerView.NO_POSITION) return false;
                    onSimpleItemClick((BaseQuickAdapter<?, ?>) recyclerView.getAdapter(), row, position);
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
