package unnamed;

import android.graphics.Bitmap;
import com.chad.library.adapter.base.BaseViewHolder;

import com.galvinex.solat.R;

/**
 * Load callback for a theme preview: when the image arrives, the row's progress bar is hidden; a
 * failed load leaves the bar showing.
 */
public final class ThemeImageCallback implements ImageLoader2.ImageLoadCallback {
    final BaseViewHolder holder;

    ThemeImageCallback(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailed(String url) {
    }

    @Override
    public void onLoaded(String url, Bitmap bitmap) {
        holder.setVisible(R.id.progressBar, false);
    }
}
