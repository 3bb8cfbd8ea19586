/*
 * Interface for objects that report a name as a string.
 */
package unnamed;

public interface NameProvider {
    public String getName();
}
