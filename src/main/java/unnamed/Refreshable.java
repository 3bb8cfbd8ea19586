/*
 * Declares one no-argument refresh operation for implementers to define.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
