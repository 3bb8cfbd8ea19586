package unnamed;

import android.net.Uri;

import java.io.File;

/** Loads data for {@link File}s by passing them on as {@link Uri}s */
public class FileUriModelLoader<T> implements ModelLoader<File, T> {
    private final ModelLoader<Uri, T> uriLoader;

    public FileUriModelLoader(ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public Job<T> getResourceFetcher(File model, int width, int height) {
        // The file becomes a file Uri. Width and height pass through unchanged to the wrapped
        // loader.
        return uriLoader.getResourceFetcher(Uri.fromFile(model), width, height);
    }
}
