/*
 * Supplies BaseLoader with ParcelFileDescriptor fetchers for asset paths and for other Uris.
 * Factory builds the loader with a UrlModel loader taken from the registry.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorUriLoader extends BaseLoader<ParcelFileDescriptor> {

    public ParcelFileDescriptorUriLoader(Context context, ModelLoader<UrlModel, ParcelFileDescriptor> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    protected Job<ParcelFileDescriptor> buildAssetFetcher(Context context, String path) {
        // Uses the application context's AssetManager, so the fetcher does not keep the context
        // that was passed in.
        return new AssetPathFetcher(context.getApplicationContext().getAssets(), path);
    }

    @Override
    protected Job<ParcelFileDescriptor> buildUriFetcher(Context context, Uri uri) {
        return new UriFetcher(context, uri);
    }

    public static class Factory implements ProviderFactory<Uri, ParcelFileDescriptor> {

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> createLoader(Context context, LoaderRegistry multiFactory) {
            return new ParcelFileDescriptorUriLoader(context,
                    multiFactory.build(UrlModel.class, ParcelFileDescriptor.class));
        }

        /**
         * The factory holds nothing, so release has nothing to free.
         */
        @Override
        public void release() {

        }
    }

}
