package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenuWrapper {

    private final Context context;
    private final View anchor;
    private final MenuBuilder menu;
    final MenuPopupHelper popup;

    /**
     * Chains to the full constructor with Gravity.NO_GRAVITY, the popupMenuStyle theme attribute
     * and no explicit style resource.
     */
    public PopupMenuWrapper(Context context, View anchor) {
        this(context, anchor, Gravity.NO_GRAVITY);
    }

    public PopupMenuWrapper(Context context, View anchor, int gravity) {
        this(context, anchor, gravity, R.attr.popupMenuStyle, 0);
    }

    public PopupMenuWrapper(Context context, View anchor, int gravity,
                            int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.anchor = anchor;

        // Create the menu popup associated to this PopupMenu
        menu = new MenuBuilder(context);
        // The callback reads the listener field only when an item is selected, so
        // setOnMenuItemClickListener works before or after construction.
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }

            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // With no listener set the selection is reported as not handled.
                if (listener != null)return listener.onMenuItemClick(item);
                return false;
            }
        });
        // overflowOnly is false, so every item in the menu is shown, not only overflow items.
        popup = new MenuPopupHelper(context, menu, anchor,
                false /* overflowOnly */, popupStyleAttr, popupStyleRes);
        popup.setGravity(gravity);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Nothing to do on dismiss.
            }
        });
    }

    /**
     * This is the same MenuBuilder the popup displays, so items added here appear in the popup.
     */
    public Menu getMenu() {
        return menu;
    }

    /**
     * @return a {@link MenuInflater} for this PopupMenu.
     */
    public MenuInflater getMenuInflater() {
        // A new inflater is built on every call.
        return new AppMenuInflater(context);
    }

    OnMenuItemClickListener listener;

    /**
     * Sets a listener that will be notified when a menu item is selected.
     *
     * @param listener The listener to notify
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        popup.k();
    }

    public interface OnMenuItemClickListener {
        /**
         * This method will be invoked when a menu item is clicked if the item itself did
         * not already handle the event.
         *
         * @param item {@link MenuItem} that was clicked
         * @return <code>true</code> if the event was handled, <code>false</code> otherwise.
         */
        public boolean onMenuItemClick(MenuItem item);
    }

}
