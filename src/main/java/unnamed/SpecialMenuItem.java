/*
 * Hands the building of a bottom-menu entry to the fragment itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/** Bottom-menu entry that a SpecialMenuHost builds for itself. */
public class SpecialMenuItem implements BottomMenuAction {
    @Override
    public View createView(Fragment fragment, ViewGroup bottomMenu, PopupWindow popup) {
        // The fragment must implement SpecialMenuHost; any other fragment fails here with
        // ClassCastException.
        return ((SpecialMenuHost) fragment).createSpecialMenuItem(bottomMenu, popup);
    }
}
