/*
 * Maps long keys to values with two parallel arrays kept sorted by key and searched with
 * ObjectsUtil.binarySearch. Removal only marks a slot with the DELETED sentinel and sets garbage.
 * Key-based get, put and remove work on the uncompacted arrays. size, keyAt, valueAt and
 * indexOfKey compact first, so positions count only live entries. put and append compact only when
 * the arrays are full, before they grow them.
 */
package unnamed;

public class LongSparseArray<E> implements Cloneable {
    /**
     * Compared by identity, so no stored value can be mistaken for it.
     */
    private static final Object DELETED = new Object();
    /**
     * True when DELETED slots may remain below size; compact and clear reset it.
     */
    private boolean garbage;
    private long[] keys;
    /**
     * Counts used slots, including DELETED ones, until compact runs.
     */
    private int size;
    private Object[] values;

    public LongSparseArray() {
        this(10);
    }

    public LongSparseArray(int initialCapacity) {
        this.garbage = false;
        // Capacity 0 shares the empty arrays from ObjectsUtil, and the first insertion grows them.
        if (initialCapacity == 0) {
            this.keys = ObjectsUtil.EMPTY_LONGS;
            this.values = ObjectsUtil.EMPTY_OBJECTS;
        } else {
            initialCapacity = ObjectsUtil.idealLongArraySize(initialCapacity);
            this.keys = new long[initialCapacity];
            this.values = new Object[initialCapacity];
        }

        this.size = 0;
    }

    /**
     * Slides live entries down in order and nulls each value slot it vacates. Example: values [a,
     * DELETED, c] with size 3 become [a, c, null] with size 2. Keys past the new size are left in
     * place.
     */
    private void compact() {
        int n = this.size;
        long[] keys = this.keys;
        Object[] values = this.values;
        int newSize = 0;

        for (int o = 0; o < n; o++) {
            Object val = values[o];
            if (val != DELETED) {
                if (o != newSize) {
                    keys[newSize] = keys[o];
                    values[newSize] = val;
                    values[o] = null;
                }

                newSize++;
            }
        }

        this.garbage = false;
        this.size = newSize;
    }

    /**
     * A key larger than the last stored key is written at the end without shifting. Any other key
     * goes through put, which keeps the keys sorted.
     */
    public void append(long key, E value) {
        if (this.size != 0 && key <= this.keys[this.size - 1]) {
            this.put(key, value);
        } else {
            // Compaction is tried before growing, since it may free enough slots.
            if (this.garbage && this.size >= this.keys.length) {
                this.compact();
            }

            int pos = this.size;
            if (pos >= this.keys.length) {
                int n = ObjectsUtil.idealLongArraySize(pos + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }

            this.keys[pos] = key;
            this.values[pos] = value;
            this.size = pos + 1;
        }

    }

    /**
     * Values are nulled so their objects can be collected; keys and capacity stay.
     */
    public void clear() {
        int n = this.size;
        Object[] values = this.values;

        for(int i = 0; i < n; ++i) {
            values[i] = null;
        }

        this.size = 0;
        this.garbage = false;
    }

    /**
     * Both arrays are copied, but the value objects are shared between the two maps, and DELETED
     * markers are copied along.
     */
    @Override
    public LongSparseArray<E> clone() {
        LongSparseArray clone = null;

        try {
            clone = (LongSparseArray)super.clone();
            clone.keys = (long[])this.keys.clone();
            clone.values = (Object[])this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Deprecated
    public void delete(long key) {
        this.remove(key);
    }

    public E get(long key) {
        return this.get(key, null);
    }

    /**
     * The search also covers deleted slots. A key whose slot is DELETED gives valueIfKeyNotFound,
     * the same as an absent key.
     */
    public E get(long key, E valueIfKeyNotFound) {
        int i = ObjectsUtil.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            Object value = this.values[i];
            if (value != DELETED) {
                return (E)value;
            }
        }

        return valueIfKeyNotFound;
    }

    public int indexOfKey(long key) {
        if (this.garbage) {
            this.compact();
        }

        return ObjectsUtil.binarySearch(this.keys, this.size, key);
    }

    public long keyAt(int index) {
        if (this.garbage) {
            this.compact();
        }

        return this.keys[index];
    }

    /**
     * A found key is overwritten, which revives it if it was marked DELETED. Otherwise ~i is the
     * insertion point. A DELETED slot there is reused, which keeps the order because the new key
     * falls between its neighbours. Example: for keys [10, 30], put 20 gives i = 1, shifts 30
     * right and yields [10, 20, 30].
     */
    public void put(long key, E value) {
        int i = ObjectsUtil.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            i = ~i;
            if (i < this.size && this.values[i] == DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
            } else {
                if (this.garbage && this.size >= this.keys.length) {
                    this.compact();
                    // Compaction moves entries, so the insertion point must be searched again.
                    i = ~ObjectsUtil.binarySearch(this.keys, this.size, key);
                }

                int pos = this.size;
                if (pos >= this.keys.length) {
                    int n = ObjectsUtil.idealLongArraySize(pos + 1);
                    long[] nkeys = new long[n];
                    Object[] nvalues = new Object[n];
                    System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                    this.keys = nkeys;
                    this.values = nvalues;
                }

                if (this.size - i != 0) {
                    System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
                    System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
                }

                this.keys[i] = key;
                this.values[i] = value;
                ++this.size;
            }
        }
    }

    /**
     * A missing key or an already removed key is ignored.
     */
    public void remove(long key) {
        int i = ObjectsUtil.binarySearch(this.keys, this.size, key);
        if (i >= 0 && this.values[i] != DELETED) {
            this.values[i] = DELETED;
            this.garbage = true;
        }

    }

    /**
     * Does not compact first, so index addresses the raw slot. Right after keyAt or valueAt the
     * two numberings are the same.
     */
    public void removeAt(int index) {
        if (this.values[index] != DELETED) {
            this.values[index] = DELETED;
            this.garbage = true;
        }

    }

    public int size() {
        if (this.garbage) {
            this.compact();
        }

        return this.size;
    }

    public E valueAt(int index) {
        if (this.garbage) {
            this.compact();
        }

        return (E) this.values[index];
    }
    /**
     * size() compacts up front, so the keyAt and valueAt calls in the loop don't shift indices. A
     * value that is this map prints as "(this Map)", which avoids endless recursion. 28 characters
     * per entry only sets the starting buffer capacity.
     */
    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        } else {
            StringBuilder buffer = new StringBuilder(this.size * 28);
            buffer.append('{');

            for(int i = 0; i < this.size; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                long key = this.keyAt(i);
                buffer.append(key);
                buffer.append('=');
                Object value = this.valueAt(i);
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');
            return buffer.toString();
        }
    }
}
