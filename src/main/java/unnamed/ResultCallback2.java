/*
 * Receives a list of Slot results together with their container.
 */
package unnamed;

import java.util.List;

public interface ResultCallback2 {
    void onResults(ScrollContainer scrollContainer, List<Slot> results);
}
