package unnamed;

import android.graphics.Rect;

/**
 * Shifts the rect so that its right edge is not left of the given right boundary.
 */
class RightAlignRect implements RectBounder {
    @Override public Rect clampRect(
        int left,
        int right,
        Rect unclamped) {
        // The input rect is copied, never modified; the shift keeps its width.
        Rect clamped = new Rect(unclamped);
        if (clamped.right < right) {
            clamped.left += (right - clamped.right);
            clamped.right = right;
        }
        return clamped;
    }
}
