// Stand-in for overscroll-decor's animation attributes (not served): the view property that is
// animated back, and the view's translation and size when captured.
package unnamed;

import android.util.Property;
import android.view.View;

public abstract class SwipeState {
  protected Property<View, Float> property;
  protected float translation;
  protected float size;

  protected abstract void capture(View view);
}
