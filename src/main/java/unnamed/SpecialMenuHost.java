package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A screen with an entry of its own in the bottom menu; it builds that entry itself (no screen in
 * the code offers one).
 */
public interface SpecialMenuHost {
    View createSpecialMenuItem(ViewGroup bottomMenu, PopupWindow popup);
}
