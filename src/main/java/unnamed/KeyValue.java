/*
 * Pairs a string key with a nullable Long value. Booleans are stored as 1 or 0, so KeyValue(k,
 * true) equals KeyValue(k, 1L).
 */
package unnamed;

public class KeyValue {
    public String key;
    public Long value;

    public KeyValue(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, boolean value) {
        this(key, value ? 1L : 0L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof KeyValue)) {
            return false;
        } else {
            KeyValue keyValue = (KeyValue)o;
            // The key must be non-null, because both equals and hashCode call methods on it.
            if (!this.key.equals(keyValue.key)) {
                return false;
            } else {
                return this.value != null ? this.value.equals(keyValue.value) : keyValue.value == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.key.hashCode();
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        return result;
    }
}
