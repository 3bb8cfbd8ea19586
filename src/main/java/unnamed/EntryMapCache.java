package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * This class keeps a entry map cache for get entry in map efficiently.
 *
 * @param <K> The type of the keys of the map.
 * @param <V> The type of the values in the map.
 */
public class EntryMapCache<K, V> extends IterableLinkedMap<K, V> {
    /**
     * Mirrors the linked nodes by key so find is a hash lookup instead of a walk. putIfAbsent and
     * removeNode keep the two in step.
     */
    private HashMap<K, IterableLinkedMap.Node<K, V>> entries = new HashMap<>();

    /**
     * Check whether the key is contained in the cache or not.
     *
     * @param key The specific key.
     * @return whether the specific key is contained in the cache or not.
     */
    public boolean contains(K key) {
        return entries.containsKey(key);
    }

    @Override
    protected IterableLinkedMap.Node<K, V> find(K key) {
        return entries.get(key);
    }

    @Override
    public V putIfAbsent(K key, V value) {
        IterableLinkedMap.Node<K, V> previous = find(key);
        if (previous != null) {
            return previous.value;
        }
        // The node returned by addNode is the one stored, so later finds return that same node.
        entries.put(key, addNode(key, value));
        return null;
    }

    @Override
    public V removeNode(K key) {
        V removed = super.removeNode(key);
        // Dropping the key here as well keeps contains and find from reporting a removed entry.
        entries.remove(key);
        return removed;
    }

    /**
     * Return the entry linked before the entry of the specific key.
     *
     * @param k The specific key.
     * @return The previous entry if key is contained in the cache. Otherwise return null.
     */
    public Map.Entry<K, V> getEntry(K k) {
        if (contains(k)) {
            // Returns the node linked before this key's node, not the key's own node.
            return entries.get(k).prev;
        } else {
            return null;
        }
    }
}
