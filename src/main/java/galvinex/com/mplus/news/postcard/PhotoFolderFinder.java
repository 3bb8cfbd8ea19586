package galvinex.com.mplus.news.postcard;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Finds the device's camera folder, where the feed's postcard takes its photo from.
 */
public final class PhotoFolderFinder {
    private PhotoFolderFinder() {
    }

    public static boolean hasPhotoFolder(Context context) {
        return folder().isDirectory();
    }

    /** The newest picture in the camera folder; null when it holds none. */
    static File latestPhoto() {
        File[] photos = folder().listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png)"));
        File latest = null;
        for (int i = 0; photos != null && i < photos.length; i++) {
            if (latest == null || photos[i].lastModified() > latest.lastModified()) {
                latest = photos[i];
            }
        }
        return latest;
    }

    private static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }
}
