// Stand-in for overscroll-decor's OverScrollDecoratorHelper (not served): gives a RecyclerView
// the vertical bounce of VerticalSwipeTouchHandler and returns the decorator.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class OverscrollHelper {
  public static final int ORIENTATION_VERTICAL = 0;

  private OverscrollHelper() {
  }

  public static OverscrollInfo setUp(RecyclerView recyclerView, int orientation) {
    return new VerticalSwipeTouchHandler(new ScrollEdgeHelper(recyclerView));
  }

  public static OverscrollInfo setUpOverScroll(RecyclerView recyclerView, int orientation) {
    return setUp(recyclerView, orientation);
  }
}
