package unnamed;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

    public ItemViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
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

    public int getRowPosition() {
        return getLayoutPosition();
    }

    public ItemViewHolder setVisible(int viewId, boolean visible) {
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** The app's own addition: the image at url into the row's ImageView. */
    public ItemViewHolder loadImage(int viewId, String url) {
        ImageLoader2.getInstance().display(url, (ImageView) itemView.findViewById(viewId));
        return this;
    }

    public ItemViewHolder setBackgroundColorRes(int viewId, int colorRes) {
        View view = itemView.findViewById(viewId);
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        return this;
    }
}
