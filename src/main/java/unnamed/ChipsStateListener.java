/*
 * Callbacks for layout changes, scroll start and stop, refresh, row and position changes, and an
 * anchor view state being set or cleared.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public interface ChipsStateListener {
    void onLayoutChanged();
    void onScrollStart();
    void onScrollStop();
    void onRefresh();
    void onRowChanged(int rowIndex);
    void onPositionChanged(int newPosition);
    void onAnchorChanged(AnchorViewState anchorViewState);
    void onAnchorCleared();
}
