// Stand-in for overscroll-decor's decorator interface (IOverScrollDecor; the library is not
// served): a view that bounces when dragged past its edge, reporting state and offset.
package unnamed;

public interface OverscrollInfo {
  int STATE_IDLE = 0;
  int STATE_DRAG_START_SIDE = 1;
  int STATE_DRAG_END_SIDE = 2;
  int STATE_BOUNCE_BACK = 3;

  void setUpdateListener(ScrollListener listener);

  void setOverScrollUpdateListener(ScrollListener listener);
}
