// Stand-in for Fragmentation's swipe-back layout (me.yokeyword.fragmentation_swipeback, not
// served): holds a page's view; a drag from the left edge moves the page with the finger, and a
// release past a third of the width closes it (else it slides back).
package me.yokeyword.fragmentation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

  private final View content;
  private final Runnable onSwipedBack;
  private final int edgeSize;
  private final int touchSlop;
  private boolean tracking;
  private boolean dragging;
  private float downX;
  private float downY;

  public SwipeBackLayout(Context context, View content, Runnable onSwipedBack) {
    super(context);
    this.content = content;
    this.onSwipedBack = onSwipedBack;
    this.edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        tracking = downX <= edgeSize;
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = event.getX() - downX;
        if (tracking && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
          dragging = true;
        }
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!tracking) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        dragging = true;
        content.setTranslationX(Math.max(0, event.getX() - downX));
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        release();
        return true;
      default:
        return true;
    }
  }

  private void release() {
    // Only the distance dragged decides, so a short fast fling slides back. Fragmentation's
    // swipe-back layout also closes on a rightward fling and draws a shadow, neither of which this
    // stub does.
    boolean close = content.getTranslationX() > getWidth() / 3f;
    tracking = false;
    dragging = false;
    content.animate().translationX(close ? getWidth() : 0).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        content.animate().setListener(null);
        if (close) {
          onSwipedBack.run();
        }
      }
    }).start();
  }
}
