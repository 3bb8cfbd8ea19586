/*
 * Abstract DualProvider base that stores a base height and a non-negative extra height.
 */
package unnamed;

public abstract class ExtraHeightSpec implements DualProvider {

    int height = 0;
    int additionalHeight = 0;

    public void setAdditionalHeight(int additionalHeight) {
        // Zero is allowed; negative values throw.
        if (additionalHeight < 0) {
            throw new IllegalArgumentException("additional height can't be negative");
        }
        this.additionalHeight = additionalHeight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
