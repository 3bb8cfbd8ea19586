/*
 * Receives touched coordinates with their TouchEvent; the base method does nothing.
 */
package unnamed;

public class PointListener {
    public void onTouch(float x, float y, TouchEvent event) {
    }
}
