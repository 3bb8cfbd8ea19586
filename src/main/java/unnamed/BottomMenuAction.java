package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/**
 * An entry in the item row of the bottom plugin menu: builds its view for the fragment that opened
 * the menu; a click may dismiss the popup.
 */
public interface BottomMenuAction {
    View createView(Fragment fragment, ViewGroup bottomMenu, PopupWindow popup);
}
