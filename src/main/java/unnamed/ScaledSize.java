package unnamed;

/**
 * A media size scaled to a target width, keeping its aspect ratio.
 */
public final class ScaledSize {
    private final int width;
    private final int height;

    private ScaledSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** E.g. 525 high and 800 wide at 400 gives 400 by 262. */
    public static ScaledSize calc(int height, int width, int targetWidth) {
        if (width <= 0) {
            return new ScaledSize(targetWidth, height);
        }
        return new ScaledSize(targetWidth, height * targetWidth / width);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
