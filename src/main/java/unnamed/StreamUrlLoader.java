/*
 * Builds InputStream fetch jobs for UrlModel values. The Factory owns a single ModelCache that it
 * passes to every loader it creates. Each request is swapped for an equal cached model if one
 * exists, or stored as the new entry, and then wrapped in a StreamFetcher.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class StreamUrlLoader implements ModelLoader<UrlModel, InputStream> {

    private final ModelCache<UrlModel, UrlModel> modelCache;

    public StreamUrlLoader(ModelCache<UrlModel, UrlModel> modelCache) {
        this.modelCache = modelCache;
    }



    @Override
    public Job<InputStream> buildLoader(UrlModel model, int width, int height) {
        UrlModel urlModel = model;
        // reuse an equal cached model instance when there is one
        if (modelCache != null) {
            // Width and height are ignored and the key always uses 0, 0, so models that differ
            // only in requested size share a single cache entry.
            UrlModel cached = modelCache.get(model, 0, 0);
            if (cached == null) {
                modelCache.put(model, 0, 0, model);
            } else {
                urlModel = cached;
            }
        }
        return new StreamFetcher(urlModel);
    }

    public static class Factory implements ProviderFactory<UrlModel, InputStream> {
        private final ModelCache<UrlModel, UrlModel> cache = new ModelCache<>(500);

        @Override
        public ModelLoader<UrlModel, InputStream> createLoader(Context context, LoaderRegistry loaderRegistry) {
            return new StreamUrlLoader(cache);
        }

        @Override
        public void release() {

        }
    }
}
