package unnamed;

import android.graphics.Bitmap;
import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Stands in for the photo-filters library's thumbnail item (not served), under the name the code
 * uses: a small picture and the filter it shows (none for the original).
 */
public class ThumbnailItem {
    public Bitmap bitmap;
    public Filter curve;
}
