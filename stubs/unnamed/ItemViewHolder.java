package unnamed;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served), under the name the
 * code uses: a row holder that sets the row's views by id.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }

    public ItemViewHolder setText(int viewId, int stringRes) {
        ((TextView) itemView.findViewById(viewId)).setText(stringRes);
        return this;
    }

    public ItemViewHolder setImageResource(int viewId, int drawableRes) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(drawableRes);
        return this;
    }

    public ItemViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) itemView.findViewById(viewId)).setChecked(checked);
        return this;
    }

    public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public int getItemPosition() {
        return getAdapterPosition();
    }
}
