package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the photo-filters library's thumbnail list (not served), under the name the code
 * uses: the items added since clear(), and create() gives each its own copy of its picture with its
 * filter applied.
 */
public final class ThumbnailItems {
    private static final List<ThumbnailItem> items = new ArrayList<>();

    private ThumbnailItems() {
    }

    public static void add(ThumbnailItem item) {
        items.add(item);
    }

    public static void clear() {
        items.clear();
    }

    public static List<ThumbnailItem> create(Context context) {
        List<ThumbnailItem> made = new ArrayList<>();
        for (ThumbnailItem item : items) {
            Bitmap copy = item.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            item.bitmap = item.curve == null ? copy : item.curve.process(copy);
            made.add(item);
        }
        return made;
    }
}
