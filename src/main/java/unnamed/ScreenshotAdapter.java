/*
 * Binds each bitmap to the screenshot view of its grid cell and then calls setPosition(-1) on the
 * holder; a null holder skips both steps, while a null bitmap is still passed on.
 */
package unnamed;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.solat.R;

import java.util.List;

public final class ScreenshotAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    ScreenshotAdapter(List<Bitmap> data, int layout) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bitmap item) {
        if (holder != null) {
            holder.setImageBitmap(R.id.screenshot, item);
        }
        if (holder != null) {
            holder.setPosition(-1);
        }
    }
}
