/*
 * Serializable holder of grid measurements with chainable setters, whose spans are derived from
 * spacing, height and paddingX.
 */
package unnamed;

import java.io.Serializable;

public class GridMetrics implements Serializable {
    private int width;
    private int height;
    private int paddingX;
    private int spacing;
    /**
     * Starting flags value; setFlags replaces it whole.
     */
    private int flags = 4369;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPaddingX() {
        return paddingX;
    }

    public int getTotalSpan() {
        // Twice the content span, so a content span of 20 gives 40.
        return 2 * getContentSpan();
    }

    public int getContentSpan() {
        // Zero when spacing is zero or negative; otherwise spacing plus the larger of height and
        // paddingX, e.g. spacing 8, height 0, paddingX 12 gives 20.
        return spacing <= 0 ? 0 : spacing + Math.max(height, paddingX);
    }

    public int getSpacing() {
        return spacing;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public GridMetrics setWidth(int v) {
        this.width = v;
        return this;
    }

    public GridMetrics setPaddingX(int v) {
        this.paddingX = v;
        return this;
    }

    public GridMetrics setSpacing(int v) {
        this.spacing = v;
        return this;
    }

    public GridMetrics setFlags(int v) {
        this.flags = v;
        return this;
    }
}
