package unnamed;

/**
 * A point by which a sticker can be dragged; TransformableItem offers none.
 */
public class ControlPoint {
}
