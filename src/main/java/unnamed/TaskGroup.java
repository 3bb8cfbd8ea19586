/*
 * Startable group of items whose State can be read and set.
 */
package unnamed;

import java.util.List;

public interface TaskGroup {
    void start();

    State getState();
    List<Item> getItems();
    void setState(State state);
}
