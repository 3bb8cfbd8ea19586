package unnamed;

import android.graphics.Bitmap;

/**
 * Stands in for the photo-filters library's brightness step (not served), under the name the code
 * uses: adds its value to every colour channel through BitmapFilters.
 */
public class IntensityFilter implements BitmapProcessor {
    private final int value;

    public IntensityFilter(int value) {
        this.value = value;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return BitmapFilters.applyBrightness(value, bitmap);
    }
}
