/*
 * Contract for building a RectBounder from a given width.
 */
package unnamed;

public interface ViewFactory {
  RectBounder createView(int width);
}
