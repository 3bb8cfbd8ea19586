/*
 * Receives an event as category and action strings plus an integer label.
 */
package unnamed;

public interface EventCallback {

    void onEvent(String category, String action, int label);
}
