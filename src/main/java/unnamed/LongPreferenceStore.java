package unnamed;

/**
 * A store for long preference values.
 */
public interface LongPreferenceStore {

  /**
   * Returns the long value stored for the given key.
   *
   * @param key the preference key
   */
  Long getLong(String key);

  /**
   * Stores the given preference.
   *
   * @param keyValue the preference to store
   */
  void register(KeyValue keyValue);
}
