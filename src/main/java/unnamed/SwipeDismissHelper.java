/*
 * Gives a SwipeDismissBehavior three fixed values and reports touches to TouchRegistry: a down
 * that parent.H accepts for the view begins a touch, and an up or cancel ends it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissHelper {
    /**
     * Null until setListener is called; a touch before then passes null to the registry.
     */
    private TouchRegistry.Callback listener;

    public SwipeDismissHelper(SwipeDismissBehavior<?> swipeDismissBehavior) {
        swipeDismissBehavior.J(0.1f);
        swipeDismissBehavior.I(0.6f);
        swipeDismissBehavior.K(0);
    }

    /** The bar hands in its callback, whose timeout a touch pauses and a release resumes. */
    public void setListener(TouchRegistry.Callback listener) {
        this.listener = listener;
    }

    public boolean isSnackbarView(View view) {
        // True only for instances of class a from the material snackbar package.
        return view instanceof com.google.android.material.snackbar.a;
    }

    public void handleTouch(CoordinatorLayout parent, View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The event coordinates are truncated to int before they go to parent.H; a touch
                // begins only when it returns true.
                if (parent.H(view, (int) event.getX(), (int) event.getY())) {
                    TouchRegistry.getRegistry().beginTouch(listener);
                }
                break;

            // An up or cancel ends the touch even when the down began none, so endTouch can arrive
            // without a matching beginTouch.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                TouchRegistry.getRegistry().endTouch(listener);
                break;
        }
    }
}
