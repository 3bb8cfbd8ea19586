/*
 * Two strings paired in public final fields, neither checked for null.
 */
package unnamed;

public class KeyValuePair {

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String key;

    public final String value;

}
