/*
 * Menu for a bottom navigation view that allows at most five items and rejects submenus. Each
 * added item is created by the superclass add, with a call to h0 before it and g0 after it.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.g;

public final class BottomMenu extends androidx.appcompat.view.menu.e {

    public BottomMenu(Context context) {
        super(context);
    }

    @Override
    protected MenuItem a(int group, int id, int categoryOrder, CharSequence title) {
        // The check counts the new item, so with four items present the fifth is allowed, and a
        // sixth throws before anything is added.
        if (size() + 1 > 5) {
            throw new IllegalArgumentException(
                    "Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        h0();
        MenuItem item = super.a(group, id, categoryOrder, title);
        // Only items of type g get t(true); any other MenuItem is returned unchanged.
        if (item instanceof g) {
            ((g) item).t(true);
        }
        g0();
        return item;
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        throw new UnsupportedOperationException(
                "BottomNavigationView does not support submenus");
    }
}
