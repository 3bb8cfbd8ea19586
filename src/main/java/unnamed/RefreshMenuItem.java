/*
 * Builds one entry of the bottom menu that PluginManager shows: an icon and a label from
 * item_bottom_menu, and a click that refreshes the fragment and then closes the popup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvinex.solat.R;

/** Bottom-menu entry that refreshes a Refreshable fragment. */
public class RefreshMenuItem implements BottomMenuAction {
    @Override
    public View createView(final Fragment fragment, ViewGroup bottomMenu, final PopupWindow popup) {
        // The row is inflated against bottomMenu but not attached to it, because
        // PluginManager.show adds the returned view to the row itself.
        View menuItem = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_bottom_menu, bottomMenu, false);
        ImageView menuIcon = menuItem.findViewById(R.id.item_bottom_menu_icon);
        menuIcon.setImageResource(R.drawable.btn_refresh_theme);
        TextView menuLabel = menuItem.findViewById(R.id.item_bottom_menu_label);
        menuLabel.setText(R.string.refresh);
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Refreshable) fragment).refresh();
                popup.dismiss();
            }
        });
        return menuItem;
    }
}
