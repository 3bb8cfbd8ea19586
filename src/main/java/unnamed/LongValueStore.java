/*
 * Stores long values under string keys, with defaults and a full clear.
 */
package unnamed;

public interface LongValueStore {
  void putLong(String key, long value);
  long getLong(String key, long defaultValue);
  void clear();
}
