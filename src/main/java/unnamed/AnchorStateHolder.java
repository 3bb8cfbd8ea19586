/*
 * Holds an AnchorViewState, exposing the current value and a separate restored one.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public interface AnchorStateHolder {

    void setAnchorState(AnchorViewState viewState);

    AnchorViewState getAnchorState();

    AnchorViewState getRestoredAnchorState();
}
