package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

/**
 * Loads resources identified by their integer id by turning the id into an
 * android.resource uri and delegating to another loader.
 *
 * @param <T> The type of data that the underlying loader will load.
 */
public class ResourceIdLoader<T> implements dw0<Integer, T> {
    private final Resources resources;
    private final dw0<Uri, T> uriLoader;

    public ResourceIdLoader(Context context, dw0<Uri, T> uriLoader) {
        this(context.getResources(), uriLoader);
    }

    public ResourceIdLoader(Resources resources, dw0<Uri, T> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public Job<T> a(Integer resourceId, int width, int height) {
        Uri uri = null;
        try {
            uri =
                    Uri.parse(
                            "android.resource"
                                    + "://"
                                    + resources.getResourcePackageName(resourceId)
                                    + '/'
                                    + resources.getResourceTypeName(resourceId)
                                    + '/'
                                    + resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            // An unknown id is logged, only when WARN is loggable, and yields null instead of
            // delegating.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
            }
        }
        return uri != null ? uriLoader.a(uri, width, height) : null;
    }
}
