/*
 * Registers a Listener and returns the string values stored under a header.
 */
package unnamed;

import java.util.List;

public interface ListenerRegistry {
    void addListener(Listener listener);

    List<String> getValues(String header);
}
