package unnamed;

import android.graphics.Rect;

class RectClamper implements RectBounder {
  @Override
  public Rect clampRect(int minTop, int maxTop, Rect inputRect){
    // The input must already lie within minTop..maxTop, otherwise this throws.
    if(inputRect.top < minTop)
      throw new IllegalArgumentException("top point of input rect can't be lower than minTop");

    if(inputRect.bottom > maxTop)
      throw new IllegalArgumentException("bottom point of input rect can't be bigger than maxTop");

    // The result is a new Rect, so inputRect is left unchanged.
    final Rect clampedRect = new Rect(inputRect);

    // The height is kept and the bottom ends at maxTop: top 10, bottom 50 with maxTop 80 gives
    // 40..80.
    if(clampedRect.bottom < maxTop){
      // we should move rect down
      int diff = maxTop - clampedRect.bottom; // difference between bottom of rect and maxTop

      // move rect so its bottom is at maxTop
      clampedRect.top += diff;
      clampedRect.bottom = maxTop;
    }

    return clampedRect;
  }
}
