/*
 * Keeps CachedResource values under a total size limit, weighing each entry by its getSize()
 * instead of counting entries, and shrinks when asked to trim memory. Values passed to
 * entryRemoved go to the listener from setRemovalListener, if one is set.
 */
package unnamed;

import android.annotation.SuppressLint;

public class SizedResourceCache extends LruCacheBase<CacheKey, CachedResource<?>> implements TrimmableCache {
    private TrimmableCache.Listener listener;

    public SizedResourceCache(int size) {
        super(size);
    }

    @Override
    public void setRemovalListener(TrimmableCache.Listener listener) {
        this.listener = listener;
    }

    // 60 and 40 are the moderate and background memory trim levels
    @Override
    @SuppressLint("InlinedApi")
    public void trim(int level) {
        // Level 75 clears everything, level 40 trims the contents to half the maximum (50 of 100),
        // and any level below 40 does nothing.
        if (level >= 60) {
            clear();
        } else if (level >= 40) {
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    protected int sizeOf(CachedResource<?> item) {
        return item.getSize();
    }

    @Override
    protected void entryRemoved(CacheKey key, CachedResource<?> oldValue) {
        TrimmableCache.Listener listener = this.listener;
        if (listener != null) {
            listener.onRemoved(oldValue);
        }
    }
}
