/*
 * Receives the result of loading a picked image: on failure a short failure toast is shown; on
 * success the bitmap is inserted into the fragment's adapter and the fragment is told.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.galvinex.solat.R;

public final class ScreenshotLoadListener implements ImageLoader2.ImageLoadCallback {
    final ScreenshotPickerFragment fragment;

    ScreenshotLoadListener(ScreenshotPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(String url) {
        Toast.makeText(fragment.getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoaded(String url, Bitmap bitmap) {
        // Inserting at size minus one keeps the add tile last: with [shot, add], size 2 gives
        // index 1, yielding [shot, new, add].
        int size = fragment.getAdapter().getData().size() - 1;
        fragment.getAdapter().addData(size, bitmap);
        fragment.onImageAdded();
    }
}
