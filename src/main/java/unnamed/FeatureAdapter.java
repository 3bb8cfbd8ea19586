/*
 * Binds a list of SearchItem to grid cells, reusing recycled cells and setting each one's icon
 * resource and title from its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's grid of all features: an icon and a title per item.
 */
public class FeatureAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so the grid can ask for a count before setItems runs.
     */
    private List<SearchItem> items = new ArrayList<>();

    public FeatureAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SearchItem> items) {
        // The given list is kept as passed, and notifyDataSetChanged makes the grid bind every
        // cell again.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SearchItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id points to the same item only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_grid, parent, false);
        }
        SearchItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.home_grid_icon)).setImageResource(item.icon);
        ((TextView) convertView.findViewById(R.id.home_grid_text)).setText(item.string);
        return convertView;
    }
}
