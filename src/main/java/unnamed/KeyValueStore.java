/*
 * Contract for a store of items addressed by string id, with puts into a named group, a check by
 * numeric index, size, emptiness, clearing and removal; size may throw StoreException.
 */
package unnamed;

import java.util.Collection;

public interface KeyValueStore<T> {
    T get(String id);
    Collection<T> getAll();
    boolean put(String id, Object item);
    boolean putInGroup(String id, String varId, Object value);
    boolean hasIndex(int index);
    int size() throws StoreException;
    boolean isEmpty();
    boolean clear();
    boolean remove(String id);

}
