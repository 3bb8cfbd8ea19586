/*
 * Callback given overscroll info plus the old and current positions.
 */
package unnamed;

public interface OnItemChangedListener {
    void onItemChanged(OverscrollInfo info, int oldPos, int currentPos);
}
