/*
 * Groups the directory, key hasher, encoder, size limiter and journal that a disk cache shares,
 * and maps cache keys to files inside that directory.
 */
package unnamed;

import java.io.File;

class DiskCacheLayout {
    DiskCacheLayout(File directory, StringKeyFactory keyHasher, Encoder serializer,
                           CacheLimiter sizeLimiter, DiskJournal journal) {
        this.directory = directory;
        this.keyHasher = keyHasher;
        this.serializer = serializer;
        this.sizeLimiter = sizeLimiter;
        this.journal = journal;
    }

    /**
     * The file name is exactly createKey's output, so keys that hash alike share one file.
     */
    File fileFor(String key) {
        String hash = keyHasher.createKey(key);
        return new File(directory, hash);
    }

    public final File directory;
    public final StringKeyFactory keyHasher;
    public final Encoder serializer;
    public final CacheLimiter sizeLimiter;
    public final DiskJournal journal;
}
