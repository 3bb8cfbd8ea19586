package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's OnItemClickListener (obfuscated ag), added to a
 * RecyclerView with addOnItemTouchListener: a tap on a row calls onSimpleItemClick with the list's
 * adapter, the row's view and its position.
 */
public abstract class ag implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;

    public abstract void onSimpleItemClick(mf<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (row == null || recyclerView.getChildAdapterPosition(row) == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    onSimpleItemClick((mf<?, ?>) recyclerView.getAdapter(), row, recyclerView.getChildAdapterPosition(row));
                    return true;
                }
            });
        }
        detector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
