/*
 * Builds a GestureDetector on the first intercepted touch, and again when attached to another
 * RecyclerView, then feeds it every event while always returning false, so scrolling and the rows'
 * own touch handling go on. On a tap or long press it finds the row under the finger and tests
 * registered child ids against raw screen coordinates. Failing that, it skips the row callback
 * when any shown clickable view lies under the point.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's SimpleClickListener (not served): a touch listener
 * on the list that turns a tap or long press on a row into onItemClick / onItemLongClick, and one
 * on a child the row's holder registered (ChildClickable.getChildClickIds) into onItemChildClick /
 * onItemChildLongClick. A tap on another clickable child is left to that child.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;
    private RecyclerView recyclerView;

    /** A holder that names the child views whose taps go to the listener. */
    public interface ChildClickable {
        Iterable<Integer> getChildClickIds();
    }

    public abstract void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null || recyclerView != rv) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatch(MotionEvent event, boolean longPress) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        if (holder instanceof ChildClickable) {
            for (int id : ((ChildClickable) holder).getChildClickIds()) {
                View child = row.findViewById(id);
                if (child != null && child.isShown() && contains(child, x, y)) {
                    if (longPress) onItemChildLongClick(adapter, child, position);
                    else onItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
        if (row instanceof ViewGroup && clickableChildAt((ViewGroup) row, x, y)) return;
        if (longPress) onItemLongClick(adapter, row, position);
        else onItemClick(adapter, row, position);
    }

    private static boolean clickableChildAt(ViewGroup group, int x, int y) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!child.isShown() || !contains(child, x, y)) continue;
            if (child.isClickable() || child instanceof ViewGroup && clickableChildAt((ViewGroup) child, x, y)) return true;
        }
        return false;
    }

    private static boolean contains(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()).contains(x, y);
    }
}
