/*
 * Returns LibraryVersion.CURRENT as text, or null when that class cannot be loaded.
 */
package unnamed;

public final class ObjectStringHelper {
    public static String toStringOrNull() {
        try {
            return LibraryVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
