// Stand-in for overscroll-decor's bounce decorator base (not served): when the view is dragged
// past its start or end, it follows the finger (slowed by the drag ratios); on release it animates
// back. Each change of state or offset goes to the update listener.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public abstract class SwipeBehavior implements View.OnTouchListener, OverscrollInfo {

  protected final ViewProvider provider;
  /** How fast the bounce back slows down (negative: the animation decelerates). */
  protected final float decelerateFactor;
  /** Finger travel per pixel of offset when dragging away from the edge. */
  protected final float dragRatioForward;
  /** Finger travel per pixel of offset when dragging back toward the edge. */
  protected final float dragRatioBack;

  private final SwipeState state;
  private final SwipeDetector detector;
  private int current = STATE_IDLE;
  private boolean startSide;
  private ScrollListener updateListener;

  public SwipeBehavior(ViewProvider provider, float decelerateFactor, float dragRatioForward, float dragRatioBack) {
    this.provider = provider;
    this.decelerateFactor = decelerateFactor;
    this.dragRatioForward = dragRatioForward;
    this.dragRatioBack = dragRatioBack;
    this.state = createState();
    this.detector = createDetector();
    View view = provider.getView();
    view.setOnTouchListener(this);
    view.setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  protected abstract SwipeState createState();

  protected abstract SwipeDetector createDetector();

  protected abstract void applyTranslation(View view, float value);

  protected abstract void applyTranslationWithEvent(View view, float value, MotionEvent event);

  @Override
  public void setUpdateListener(ScrollListener listener) {
    updateListener = listener;
  }

  @Override
  public void setOverScrollUpdateListener(ScrollListener listener) {
    updateListener = listener;
  }

  private void report(int newState, float offset) {
    current = newState;
    if (updateListener != null) {
      updateListener.onValueChanged(this, newState, offset);
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    View view = provider.getView();
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        if (current == STATE_BOUNCE_BACK) {
          return true;
        }
        if (current == STATE_IDLE) {
          if (!detector.detect(view, event)) {
            return false;
          }
          // Only a drag away from an edge the view is at starts an overscroll.
          if (provider.isVisible() && detector.downward) {
            startSide = true;
          } else if (provider.isReady() && !detector.downward) {
            startSide = false;
          } else {
            return false;
          }
          report(startSide ? STATE_DRAG_START_SIDE : STATE_DRAG_END_SIDE, detector.startTranslation);
        }
        if (!detector.detect(view, event)) {
          return true;
        }
        boolean away = detector.downward == startSide;
        float offset = detector.startTranslation + detector.delta / (away ? dragRatioForward : dragRatioBack);
        // Dragged back over the edge: the view lets the list scroll again.
        if (startSide ? offset <= 0 : offset >= 0) {
          applyTranslationWithEvent(view, 0, event);
          report(STATE_IDLE, 0);
          return true;
        }
        if (view.getParent() != null) {
          view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        applyTranslation(view, offset);
        report(current, offset);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (current == STATE_DRAG_START_SIDE || current == STATE_DRAG_END_SIDE) {
          bounceBack(view);
          return true;
        }
        return current == STATE_BOUNCE_BACK;
      default:
        return false;
    }
  }

  private void bounceBack(View view) {
    state.capture(view);
    report(STATE_BOUNCE_BACK, state.translation);
    long duration = (long) Math.min(800, 200 + Math.abs(state.translation) * 2);
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, state.property, 0f);
    animator.setDuration(duration);
    animator.setInterpolator(new DecelerateInterpolator(-decelerateFactor));
    animator.addUpdateListener(animation -> {
      if (current == STATE_BOUNCE_BACK && updateListener != null) {
        updateListener.onValueChanged(this, STATE_BOUNCE_BACK, (Float) animation.getAnimatedValue());
      }
    });
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        report(STATE_IDLE, 0);
      }
    });
    animator.start();
  }
}
