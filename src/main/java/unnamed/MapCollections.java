/*
 * Supplies Map-style entry, key and value views over a store that subclasses expose by position,
 * where column 0 of a row is its key and column 1 is its value. Every view reads and writes
 * through the abstract hooks, so the views are live and changes made through them reach the store
 * directly. Each view is built on first request and cached in a field. The entry iterator returns
 * itself as each entry, so an entry is only usable until the iterator moves on or removes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NoSuchElementException;
import java.util.Set;

abstract class MapCollections<K, V> {
	MapCollections() {
	}

	protected abstract int size2();

	/**
	 * Returns a row's key when offset is 0 and its value when offset is 1; every view below relies
	 * on this layout.
	 */
	protected abstract Object getColumn(int index, int offset);

	protected abstract int indexOfKey(Object o);

	protected abstract int indexOfValue(Object o);

	protected abstract Map<K, V> getMap();

	protected abstract void put(K k, V v);

	protected abstract void removeAt(int index);

	protected abstract V setValueAt(int index, V v);

	protected abstract void clear2();

	/**
	 * Copies one column into a fresh array in row order.
	 */
	public Object[] toObjectArray(int offset) {
		int count = size2();
		Object[] array = new Object[count];

		for (int i = 0; i < count; i++) {
			array[i] = getColumn(i, offset);
		}
		return array;
	}

	/**
	 * Follows the Collection.toArray(T[]) rule. A too-short array is replaced by a new one of the
	 * same component type and exact size, and a longer one gets null just after the last copied
	 * element; for example, length 5 with 3 rows sets index 3 to null and leaves index 4 alone.
	 */
	public <T> T[] toTypedArray(T[] out, int offset) {
		int count = size2();
		if (out.length < count) {
			Class<?> componentType = out.getClass().getComponentType();
			@SuppressWarnings("unchecked")
			T[] newArray = (T[]) Array.newInstance(componentType, count);
			out = newArray;
		}
		for (int i = 0; i < count; i++) {
			@SuppressWarnings("unchecked")
			T t = (T) getColumn(i, offset);
			out[i] = t;
		}
		if (out.length > count) {
			out[count] = null;
		}
		return out;
	}

	/**
	 * Built once, after which the same instance is returned; the null check uses no locking.
	 */
	public Set<Entry<K, V>> entrySet() {
		if (entrySetView == null) {
			entrySetView = new EntrySetView();
		}
		return entrySetView;
	}

	final class EntrySetView implements Set<Entry<K, V>> {

		@Override
		public boolean addAll(Collection<? extends Entry<K, V>> collection) {
			// The result is inferred from size, so replacing an existing key's value reports
			// false; a map holding a=1 given a=2 returns false even though the value changed.
			int oldSize = size2(), newSize;
			for (Entry<K, V> entry : collection) {
				put(entry.getKey(), entry.getValue());
			}
			newSize = size2();
			return oldSize != newSize;
		}

		@Override
		public boolean add(Entry<K, V> entry) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void clear() {
			clear2();
		}

		@Override
		public boolean contains(Object o) {
			if (!(o instanceof Entry<?, ?>)) return false;
			Entry<K, V> entry = (Entry<K, V>) o;
			// Matches the key first, then requires the stored value to equal the entry's value.
			int index = indexOfKey(entry.getKey());
			if (index < 0) return false;
			return ObjectsUtil.equal(getColumn(index, 1), entry.getValue());
		}

		@Override
		public boolean containsAll(Collection<?> collection) {
			for (Object o : collection) {
				if (!contains(o)) return false;
			}
			return true;
		}

		@Override
		public boolean equals(Object o) {
			return setEquals(this, o);
		}

		@Override
		public int hashCode() {
			// Sums key-hash XOR value-hash over all rows, the same per-entry hash Map.Entry
			// defines, so equal entry sets hash equally.
			int result = 0;
			for (int i = size2() - 1; i >= 0; i--) {
				Object key = getColumn(i, 0);
				Object value = getColumn(i, 1);
				result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value
						.hashCode());
			}
			return result;
		}

		@Override
		public boolean isEmpty() {
			return size2() == 0;
		}

		@Override
		public Iterator<Entry<K, V>> iterator() {
			return new EntryIterator();
		}

		@Override
		public boolean remove(Object object) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean removeAll(Collection<?> arg0) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean retainAll(Collection<?> arg0) {
			throw new UnsupportedOperationException();
		}

		@Override
		public int size() {
			return size2();
		}

		@Override
		public Object[] toArray() {
			throw new UnsupportedOperationException();
		}

		@Override
		public <T> T[] toArray(T[] array) {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Acts as both the iterator and the single Map.Entry it returns, so getKey, getValue,
	 * setValue, equals and hashCode always describe the row at index, and they throw until next
	 * has been called. The last index is fixed at construction, so rows added during iteration are
	 * not visited.
	 */
	final class EntryIterator implements Iterator<Entry<K, V>>, Entry<K, V> {
		/**
		 * Starts before the first row so that the first next moves to row 0.
		 */
		int index = -1;
		int lastIndex;
		boolean entryValid = false;

		public EntryIterator() {
			lastIndex = size2() - 1;
		}

		@Override
		public Entry<K, V> next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			++index;
			entryValid = true;
			return this;
		}

		@Override
		public boolean equals(Object o) {
			if (!entryValid) {
				throw new IllegalStateException("This container does not support retaining" +
						" Map.Entry objects");
			}
			if (!(o instanceof Entry)) {
				return false;
			}
			@SuppressWarnings("unchecked")
			final Entry<K, V> e = (Entry<K, V>) o;
			return ObjectsUtil.equal(e.getKey(), getColumn(index, 0)) && ObjectsUtil.equal(e
					.getValue(), getColumn(index, 1));
		}

		@SuppressWarnings("unchecked")
		@Override
		public K getKey() {
			if (!entryValid) {
				throw new IllegalStateException("This container does not support retaining" +
						" Map.Entry objects");
			}
			return (K) getColumn(index, 0);
		}

		@SuppressWarnings("unchecked")
		@Override
		public V getValue() {
			if (!entryValid) {
				throw new IllegalStateException("This container does not support retaining" +
						" Map.Entry objects");
			}
			return (V) getColumn(index, 1);
		}

		@Override
		public boolean hasNext() {
			return index < lastIndex;
		}

		@Override
		public int hashCode() {
			if (!entryValid) {
				throw new IllegalStateException("This container does not support retaining" +
						" Map.Entry objects");
			}
			final Object key = getColumn(index, 0);
			final Object value = getColumn(index, 1);
			return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
		}

		@Override
		public void remove() {
			if (!entryValid) {
				throw new IllegalStateException();
			}
			// Stepping index and lastIndex back makes the following next land on the row that
			// takes the removed slot, provided removeAt shifts later rows down. The entry then
			// stays unusable until next is called.
			removeAt(index);
			--index;
			--lastIndex;
			entryValid = false;
		}

		@Override
		public V setValue(V object) {
			if (!entryValid) {
				throw new IllegalStateException("This container does not support retaining" +
						" Map.Entry objects");
			}
			// Writes straight through to the store at the current row.
			return setValueAt(index, object);
		}

		@Override
		public final String toString() {
			return getKey() + "=" + getValue();
		}
	}

	public Set<K> keySet() {
		if (keySetView == null) {
			keySetView = new KeySetView();
		}
		return keySetView;
	}

	final class KeySetView implements Set<K> {

		@Override
		public boolean add(K object) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean addAll(Collection<? extends K> collection) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void clear() {
			clear2();
		}

		@Override
		public boolean contains(Object object) {
			// Key membership is decided solely by indexOfKey returning a non-negative index.
			return indexOfKey(object) >= 0;
		}

		@Override
		public boolean containsAll(Collection<?> collection) {
			// Bulk key operations go through the Map from getMap rather than through the
			// positional hooks.
			return containsAllKeys(getMap(), collection);
		}

		@Override
		public boolean equals(Object object) {
			return setEquals(this, object);
		}

		@Override
		public int hashCode() {
			// Sum of key hashes, matching the hash any Set with the same keys produces.
			int result = 0;
			for (int i = size2() - 1; i >= 0; i--) {
				Object key = getColumn(i, 0);
				result += key == null ? 0 : key.hashCode();
			}
			return result;
		}

		@Override
		public boolean isEmpty() {
			return size2() == 0;
		}

		@Override
		public Iterator<K> iterator() {
			return new ColumnIterator<K>(0);
		}

		@Override
		public boolean remove(Object object) {
			int index = indexOfKey(object);
			if (index >= 0) {
				removeAt(index);
				return true;
			}
			return false;
		}

		@Override
		public boolean removeAll(Collection<?> collection) {
			return removeAllKeys(getMap(), collection);
		}

		@Override
		public boolean retainAll(Collection<?> collection) {
			return retainAllKeys(getMap(), collection);
		}

		@Override
		public int size() {
			return size2();
		}

		@Override
		public Object[] toArray() {
			return toObjectArray(0);
		}

		@Override
		public <T> T[] toArray(T[] array) {
			return toTypedArray(array, 0);
		}
	}

	public Collection<V> values() {
		if (valuesView == null) {
			valuesView = new ValuesCollection();
		}
		return valuesView;
	}

	final class ValuesCollection implements Collection<V> {

		@Override
		public boolean add(V object) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean addAll(Collection<? extends V> collection) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void clear() {
			clear2();
		}

		@Override
		public boolean contains(Object object) {
			return indexOfValue(object) >= 0;
		}

		@Override
		public boolean containsAll(Collection<?> collection) {
			Iterator<?> it = collection.iterator();
			while (it.hasNext()) {
				if (!contains(it.next())) return false;
			}
			return true;
		}

		@Override
		public boolean isEmpty() {
			return size2() == 0;
		}

		@Override
		public Iterator<V> iterator() {
			return new ColumnIterator<V>(1);
		}

		@Override
		public boolean remove(Object object) {
			final int index = indexOfValue(object);
			if (index >= 0) {
				removeAt(index);
				return true;
			}
			return false;
		}

		@Override
		public boolean removeAll(Collection<?> collection) {
			boolean result = false;
			// After removing row i, the loop steps i and count back so the row shifted into slot i
			// is tested next. With values a, b, c and b removed, i drops from 1 to 0, then rises
			// back to 1 and checks c.
			for (int i = 0, count = size2(); i < count; ) {
				if (collection.contains(getColumn(i, 1))) {
					removeAt(i);
					--i;
					--count;
					result = true;
				}
				++i;
			}
			return result;
		}

		@Override
		public boolean retainAll(Collection<?> collection) {
			boolean result = false;
			for (int i = 0, count = size2(); i < count; ) {
				if (!collection.contains(getColumn(i, 1))) {
					removeAt(i);
					--i;
					--count;
					result = true;
				}
				++i;
			}
			return result;
		}

		@Override
		public int size() {
			return size2();
		}

		@Override
		public Object[] toArray() {
			return toObjectArray(1);
		}

		@Override
		public <T> T[] toArray(T[] array) {
			return toTypedArray(array, 1);
		}
	}

	/**
	 * Walks one column by position; size is captured at creation and lowered only by this
	 * iterator's own remove.
	 */
	final class ColumnIterator<T> implements Iterator<T> {
		final int column;
		int size;
		int position;
		boolean canRemove = false;

		ColumnIterator(int column) {
			this.column = column;
			size = size2();
		}

		@Override
		public boolean hasNext() {
			return position < size;
		}

		@SuppressWarnings("unchecked")
		@Override
		public T next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			Object res = getColumn(position, column);
			++position;
			canRemove = true;
			return (T) res;
		}

		@Override
		public void remove() {
			if (!canRemove) {
				throw new IllegalStateException();
			}
			// The last returned row sits at position - 1. Moving position back keeps the next call
			// on the row that follows, provided removeAt closes the gap.
			removeAt(--position);
			--size;
			canRemove = false;
		}
	}

	/**
	 * Two sets are equal when their sizes match and one contains all of the other; a
	 * NullPointerException or ClassCastException from containsAll counts as not equal.
	 */
	public static <T> boolean setEquals(Set<T> set, Object object) {
		if (set == object) {
			return true;
		}
		if (object instanceof Set) {
			Set<?> s = (Set<?>) object;
			try {
				return set.size() == s.size() && set.containsAll(s);
			} catch (NullPointerException ignored) {
				return false;
			} catch (ClassCastException ignored) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Removes each listed key from the map and reports a change only if the map's size dropped.
	 */
	public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
		int oldSize = map.size();
		Iterator<?> it = collection.iterator();
		while (it.hasNext()) {
			map.remove(it.next());
		}
		return oldSize != map.size();
	}

	public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
		int oldSize = map.size();
		// Removing through the key iterator rather than map.remove keeps the walk valid while
		// entries disappear.
		Iterator<K> it = map.keySet().iterator();
		while (it.hasNext()) {
			if (!collection.contains(it.next())) {
				it.remove();
			}
		}
		return oldSize != map.size();
	}

	public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
		Iterator<?> it = collection.iterator();
		while (it.hasNext()) {
			if (!map.containsKey(it.next())) return false;
		}
		return true;
	}

	/**
	 * Caches for the three views; each stays null until its accessor first runs.
	 */
	MapCollections<K, V>.EntrySetView entrySetView;
	MapCollections<K, V>.KeySetView keySetView;
	MapCollections<K, V>.ValuesCollection valuesView;
}
