/*
 * Vertical variant of SwipeBehavior. It moves the view along Y, records its Y translation and
 * height on capture, and claims a gesture only when the latest movement is at least as vertical as
 * it is horizontal.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class VerticalSwipeTouchHandler extends SwipeBehavior {
    public VerticalSwipeTouchHandler(ViewProvider view) {
        // The defaults are margin 3, stretch 1.0 and threshold -2, which the superclass receives
        // in the order threshold, margin, stretch.
        this(view, /* swipeDismissMargin= */ 3f, /* stretchFactor= */ 1.0F, /* threshold= */ -2f);
    }

    public VerticalSwipeTouchHandler(ViewProvider view, float swipeDismissMargin, float stretchFactor, float threshold) {
        super(view, threshold, swipeDismissMargin, stretchFactor);
    }

    @Override
    protected SwipeState createState() {
        return new TranslationState();
    }

    @Override
    protected SwipeDetector createDetector() {
        return new VerticalSwipeDragTracker();
    }

    @Override
    protected void applyTranslation(View view, float value) {
        view.setTranslationY(value);
    }

    @Override
    protected void applyTranslationWithEvent(View view, float value, MotionEvent event) {
        view.setTranslationY(value);
        // Shifts the event so that pointer 0 lands on the new translation. For example, y 100 with
        // value 40 offsets by -60, giving y 40.
        event.offsetLocation(0.0F, value - event.getY(0));
    }

    protected static class TranslationState extends SwipeState {
        public TranslationState() {
            this.property = View.TRANSLATION_Y;
        }

        @Override
        protected void capture(View view) {
            this.translation = view.getTranslationY();
            this.size = view.getHeight();
        }
    }

    protected static class VerticalSwipeDragTracker extends SwipeDetector {
        public VerticalSwipeDragTracker() {
        }

        @Override
        public boolean detect(View view, MotionEvent event) {
            if (event.getHistorySize() == 0) {
                return false;
            } else {
                // Compares pointer 0's current position with its oldest batched sample, and equal
                // movement counts as vertical. For example, dx 5 and dy -12 is vertical, so it is
                // recorded as upward with delta -12.
                float direction = event.getY(0) - event.getHistoricalY(0, 0);
                if (Math.abs(event.getX(0) - event.getHistoricalX(0, 0)) > Math.abs(direction)) {
                    return false;
                } else {
                    this.startTranslation = view.getTranslationY();
                    this.delta = direction;
                    this.downward = direction > 0.0F;
                    return true;
                }
            }
        }
    }
}
