/*
 * Delivers scroll changes of registered views to per-view ScrollChangeListener callbacks. On API
 * 23 and later it hands the listener to the view's own scroll-change hook. On older versions one
 * shared tree-observer listener polls every tracked view's scroll offsets and reports only real
 * changes. A layout listener moves that shared listener when a view's tree observer is replaced.
 * All per-view state lives in a weak map, so tracking does not keep views alive.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

public class ScrollListenerRegistry {
    /**
     * Views with a null entry, or no entry, are ignored.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
            ScrollState scrollState = ScrollListenerRegistry.this.scrollStates.get(view);
            if (scrollState == null) {
                return;
            }
            // Move the scroll listener over when the view got a new tree observer
            if (scrollState.observer != view.getViewTreeObserver()) {
                ScrollListenerRegistry.removeScrollListener(scrollState.observer, ScrollListenerRegistry.this.scrollListener);
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                // The new observer is stored so the next replacement can unregister from the right
                // one.
                scrollState.observer = viewTreeObserver;
                ScrollListenerRegistry.addScrollListener(viewTreeObserver, ScrollListenerRegistry.this.scrollListener);
            }
        }
    };
    /**
     * Runs once per tree scroll event for all tracked views together. Example: last (0, 0) and now
     * (0, 120) calls onScrollChange(view, 0, 120, 0, 0) and stores (0, 120).
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            for (Map.Entry entry : ScrollListenerRegistry.this.scrollStates.entrySet()) {
                int round = Math.round(((View) entry.getKey()).getScrollX());
                int round2 = Math.round(((View) entry.getKey()).getScrollY());
                int i2 = ((ScrollState) entry.getValue()).lastPosition.x;
                int i3 = ((ScrollState) entry.getValue()).lastPosition.y;
                // Views whose offsets did not move are skipped, so listeners see only actual
                // changes.
                if (round == i2 && round2 == i3) {
                    continue;
                } else {
                    ((ScrollState) entry.getValue()).listener.onScrollChange((View) entry.getKey(), round, round2, i2, i3);
                    ((ScrollState) entry.getValue()).lastPosition.x = round;
                    ((ScrollState) entry.getValue()).lastPosition.y = round2;
                }
            }
        }
    };
    /**
     * Weak keys let an entry vanish once its view is no longer strongly referenced elsewhere.
     */
    private final WeakHashMap<View, ScrollState> scrollStates = new WeakHashMap<>();

    private static void addScrollListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        // ViewTreeObserver throws IllegalStateException when used after it is no longer alive, so
        // dead observers are skipped.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener);
        }
    }

    private static void removeScrollListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener);
        }
    }

    private static boolean supportsNativeScroll() {
        return Build.VERSION.SDK_INT >= 23;
    }

    @SuppressLint({"NewApi"})
    public void registerScrollListener(View view, ScrollChangeListener listener) {
        if (view == null || listener == null) {
            return;
        }
        // The native path records the view with a null state, so the polling listeners skip it.
        if (supportsNativeScroll()) {
            view.setOnScrollChangeListener(new ScrollChangeForwarder(listener));
            this.scrollStates.put(view, null);
            return;
        }
        // Listeners are attached only on first registration. The remove-then-add pair keeps them
        // from being registered twice on the same observer or view.
        if (!this.scrollStates.containsKey(view)) {
            view.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            view.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
            view.addOnLayoutChangeListener(this.layoutChangeListener);
        }
        // Re-registering a view replaces its listener and resets its last position to the current
        // scroll offsets.
        ScrollState scrollState = new ScrollState(new Point(view.getScrollX(), view.getScrollY()), listener, view.getViewTreeObserver());
        this.scrollStates.put(view, scrollState);
    }

    /**
     * Last reported scroll position, the callback, and the tree observer the shared listener is
     * attached to for one view.
     */
    private static class ScrollState {
        Point lastPosition;
        ScrollChangeListener listener;
        ViewTreeObserver observer;

        public ScrollState(Point point, ScrollChangeListener listener, ViewTreeObserver viewTreeObserver) {
            this.lastPosition = point;
            this.listener = listener;
            this.observer = viewTreeObserver;
        }
    }
}
