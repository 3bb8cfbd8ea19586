/*
 * Provides a File-to-InputStream loader by handing the registry's Uri-to-InputStream loader to
 * FileUriModelLoader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class FileUriLoader extends FileUriModelLoader<InputStream> {
    public FileUriLoader(ModelLoader<Uri, InputStream> uriLoader) {
        super(uriLoader);
    }

    public static class Factory implements ModelLoaderFactory<File, InputStream> {
        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader<File, InputStream> createLoader(Context context, LoaderRegistry registry) {
            // The Uri loader is looked up from the registry each time a loader is created;
            // teardown has nothing to release.
            return new FileUriLoader(registry.getModelLoader(Uri.class, InputStream.class));
        }
    }
}
