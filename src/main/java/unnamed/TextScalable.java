package unnamed;

/**
 * A page whose text follows the reader's pinch; scale 1 is the normal size. The scale is also
 * stored, so pages that do not apply it at once show it when they are next built.
 */
public interface TextScalable {
  default void applyTextScale(float scale) {
  }
}
