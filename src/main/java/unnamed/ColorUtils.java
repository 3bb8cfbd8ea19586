package unnamed;

import android.graphics.Color;

/**
 * Simple utility class for working with colors.
 */
public final class ColorUtils {

    /**
     * Combined alpha of a foreground alpha drawn over a background alpha.
     */
    private static int alphaCompose(int fgAlpha, int bgAlpha) {
        // Alpha of foreground over background: 1 - (1-a)(1-b) on a 0..255 scale. For example, 128
        // over 128 gives 255 - 16129/255 = 255 - 63 = 192.
        return 255 - (((255 - bgAlpha) * (255 - fgAlpha)) / 255);
    }

    /**
     * Calculates a blended value of a single color component.
     */
    private static int blendChannel(int fg, int fgAlpha, int bg, int bgAlpha,
                                    int outAlpha) {
        // A fully transparent result carries no color; returning 0 also avoids dividing by zero.
        if (outAlpha == 0) {
            return 0;
        }
        // The foreground is weighted by its alpha and the background by its alpha times the
        // uncovered part. Dividing by outAlpha un-premultiplies. The numerator stays below about
        // 33 million, so it fits in an int; the division truncates.
        return (255 * fg * fgAlpha + bg * bgAlpha * (255 - fgAlpha)) /
                (255 * outAlpha);
    }

    /**
     * Blend {@code foreground} onto {@code background}, where both colors
     * are in the standard ARGB format. The result is a third color that
     * would have the same effect as leaving {@code background} as is, and
     * drawing {@code foreground} directly on top of it.
     */
    public static int blendColors(int foreground, int background) {
        int outAlpha = alphaCompose(Color.alpha(foreground), Color.alpha(background));

        return Color.argb(outAlpha,
                ColorUtils.blendChannel(Color.red(foreground), Color.alpha(foreground),
                        Color.red(background), Color.alpha(background),
                        outAlpha),
                ColorUtils.blendChannel(Color.green(foreground), Color.alpha(foreground),
                        Color.green(background), Color.alpha(background),
                        outAlpha),
                ColorUtils.blendChannel(Color.blue(foreground), Color.alpha(foreground),
                        Color.blue(background), Color.alpha(background),
                        outAlpha));
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Replaces bits 24 to 31 only; alpha 255 shifted left by 24 gives a negative int, which is
        // a normal ARGB value.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    private static final ThreadLocal<double[]> threadLocalBuffer = new ThreadLocal<>();
}
