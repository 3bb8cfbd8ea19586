package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.galvinex.solat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom plugin menu of a fragment: a row of item plugins over the menu components (font size,
 * brightness), shown as a popup at the bottom of the screen.
 */
public class PluginManager {

    private final Fragment fragment;
    private final View contentView;
    private final ViewGroup itemRow;
    private final ViewGroup pluginHost;
    private final List<BottomMenuAction> plugins = new ArrayList<>();

    public PluginManager(Context context, Fragment fragment) {
        this.fragment = fragment;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_menu, null);
        itemRow = contentView.findViewById(R.id.bottom_menu_icon_group);
        pluginHost = contentView.findViewById(R.id.bottom_menu_group);
    }

    public void addPlugin(BottomMenuAction plugin) {
        plugins.add(plugin);
    }

    /** Adds a menu component, built with the plugin host as its parent. */
    public void addMenuPlugin(View component) {
        pluginHost.addView(component);
    }

    public ViewGroup getPluginHost() {
        return pluginHost;
    }

    public void show(View anchor) {
        PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(true);
        itemRow.removeAllViews();
        for (BottomMenuAction plugin : plugins) {
            itemRow.addView(plugin.createView(fragment, itemRow, popup));
        }
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
