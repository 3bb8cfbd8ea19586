// Stand-in for overscroll-decor's motion attributes (not served): detect tells whether a move
// event is a drag along the decorator's axis and records its start, size and direction.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeDetector {
  protected float startTranslation;
  protected float delta;
  protected boolean downward;

  public abstract boolean detect(View view, MotionEvent event);
}
