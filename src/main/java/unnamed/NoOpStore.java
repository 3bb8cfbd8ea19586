/*
 * Cache that keeps nothing: put discards entries and get always returns null.
 */
package unnamed;

public class NoOpStore implements CacheLimiter {

    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void put(String key, CacheEntry entry) {

    }
}
