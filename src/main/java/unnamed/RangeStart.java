package unnamed;

/**
 * A single-method contract whose from() returns an int.
 */
public interface RangeStart {

    int from();
}
