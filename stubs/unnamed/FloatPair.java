package unnamed;

/**
 * Stands in for the photo-filters library's curve point (not served), under the name the code
 * uses: one knot of a tone curve, input (first) and output (second) on a 0-255 scale.
 */
public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
