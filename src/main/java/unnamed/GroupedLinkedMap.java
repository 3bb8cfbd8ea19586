/*
 * Keeps a circular doubly linked list of per-key entries around a sentinel head, plus a HashMap
 * from key to entry for direct lookup. get moves a key's entry to the front and pops its newest
 * value. put appends a value, placing a new key at the back. removeEldest walks from the back and
 * drops any entries it finds empty. Whenever a passed key duplicates one already mapped, the
 * passed key is released and the stored one is kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups lists of values by key. Additionally the map tracks the most recently "used" key, so
 * that values of the least recently "used" key can be removed.
 */
class GroupedLinkedMap<K extends PoolKey, V> {
  /**
   * Sentinel whose next is the most recently used entry and whose prev is the least recently used;
   * its key is null, and it is never given values.
   */
  private final LinkedEntry<K, V> head = new LinkedEntry<>();
  private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  private void insertAtFront(LinkedEntry<K, V> entry) {
    // Unlinking first lets the same call move an entry that is already listed; a fresh entry
    // points at itself, so unlinking it changes nothing.
    unlink(entry);
    entry.prev = head;
    entry.next = head.next;
    updateNeighbours(entry);
  }

  private void insertAtBack(LinkedEntry<K, V> entry) {
    unlink(entry);
    entry.prev = head.prev;
    entry.next = head;
    updateNeighbours(entry);
  }

  private static <K, V> void unlink(LinkedEntry<K, V> entry) {
    LinkedEntry<K, V> prev = entry.prev;
    LinkedEntry<K, V> next = entry.next;
    prev.next = next;
    next.prev = prev;
  }

  private static <K, V> void updateNeighbours(LinkedEntry<K, V> entry) {
    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      // A miss still creates and fronts an empty entry, so removeLast returns null here and the
      // key stays tracked for a later put.
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.release();
    }

    insertAtFront(entry);
    return entry.removeLast();
  }

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      // New keys go to the back, so a put alone does not count as a use; only get moves an entry
      // to the front.
      insertAtBack(entry);
      keyToEntry.put(key, entry);
    } else {
      key.release();
    }
    entry.add(value);
  }

  public V removeEldest() {
    LinkedEntry<K, V> current = head.prev; // least recently
    while (!current.equals(head)) {
      V removed = current.removeLast();
      if (removed != null) {
        return removed;
      } else {
        // Entries without values left are dropped.
        unlink(current);
        keyToEntry.remove(current.key);
        current.key.release();
      }
      // Reading prev after unlink is valid because unlink changes only the neighbours' pointers,
      // not current's own.
      current = current.prev;
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
    LinkedEntry<K, V> current = head.next;
    boolean hadAtLeastOneItem = false;
    while (!current.equals(head)) {
      hadAtLeastOneItem = true;
      builder.append('{').append(current.key).append(':').append(current.size()).append("}, ");
      current = current.next;
    }
    if (hadAtLeastOneItem) {
      builder.delete(builder.length() - 2, builder.length());
    }
    builder.append(" )");
    return builder.toString();
  }

  private static class LinkedEntry<K, V> {
    private final K key;

    private List<V> values;
    LinkedEntry<K, V> prev = this;
    LinkedEntry<K, V> next = this;

    public LinkedEntry() {
      this(null);
    }

    public LinkedEntry(K key) {
      this.key = key;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }

    // Returns null if there are no more values to remove
    public V removeLast() {
      int valueSize = size();
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
