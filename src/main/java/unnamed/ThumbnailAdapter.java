/*
 * Shows a list of ThumbnailItem bitmaps in a RecyclerView, each in an ImageView inflated from
 * list_thumbnail_item. Tapping a thumbnail sends its curve to the DoaSelectionListener and stores
 * that position in selected_position. A later tap on the same position is then ignored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import galvinex.com.gcard.R;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<ThumbnailItem> thumbnails;
    private DoaSelectionListener listener;

    /**
     * Kept per adapter instance. -1 means no position is stored.
     */
    private int selected_position = -1;

    public ThumbnailAdapter(final List<ThumbnailItem> thumbnails, DoaSelectionListener listener) {
        new StringBuilder().append("Thumbnails Adapter has ").append(thumbnails.size()).append(" items");
        this.thumbnails = thumbnails;
        this.listener = listener;
    }
    private void setSelected(View view, final int position) {
        selected_position = (position);
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ThumbnailItem thumbnail = thumbnails.get(position);
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        viewHolder.image.setImageBitmap(thumbnail.bitmap);
        // The bitmap is aligned to the start of the view rather than centred.
        viewHolder.image.setScaleType(ImageView.ScaleType.FIT_START);



        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on a position other than the stored one notifies the listener.
                // Tapping 2, then 2 again, then 3 sends two events. The position used is the one
                // captured when the view was bound.
                if (selected_position != position) {
                    listener.onDoaSelected(thumbnail.curve);
                    selected_position = position;
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = inflater.inflate(R.layout.list_thumbnail_item, parent, false);
        return new ThumbnailViewHolder(view);
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ThumbnailViewHolder(View view) {
            super(view);
            // image is null if the layout has no view with the id thumbnail.
            image = view.findViewById(R.id.thumbnail);
        }
    }
}
