package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Creates a disk cache in a subdirectory of the directory returned by
 * {@link Context#getCacheDir()}, or in that directory itself when no name is given.
 */
public final class ImageDiskCacheFactory extends DiskCacheFactory {

    public ImageDiskCacheFactory(final Context context) {
        // 262144000 is 250 * 1024 * 1024.
        this(context, "image_manager_disk_cache", 262144000);
    }

    public ImageDiskCacheFactory(final Context context, final String diskCacheName, int diskCacheSize) {
        super(
                new CacheDirectoryGetter() {
                    @Override
                    public File getCacheDirectory() {
                        File cacheDirectory = context.getCacheDir();
                        if (cacheDirectory == null) {
                            return null;
                        }
                        if (diskCacheName != null) {
                            return new File(cacheDirectory, diskCacheName);
                        }
                        return cacheDirectory;
                    }
                },
                diskCacheSize);
    }
}
