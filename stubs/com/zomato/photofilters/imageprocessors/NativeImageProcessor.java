package com.zomato.photofilters.imageprocessors;

/**
 * Stands in for the photo-filters library's NativeImageProcessor (not served; its native library
 * would not load on the JVM): the same pixel operations on ARGB int arrays, done in Java. Alpha is
 * kept; each colour channel goes through the given lookup table (256 entries) or change.
 */
public final class NativeImageProcessor {
    private NativeImageProcessor() {
    }

    /** Every colour channel through one table. */
    public static int[] applyRGBCurve(int[] pixels, int[] curve, int width, int height) {
        return applyChannelCurves(pixels, curve, curve, curve, width, height);
    }

    /** Each channel through its own table; a null table leaves that channel as it is. */
    public static int[] applyChannelCurves(int[] pixels, int[] red, int[] green, int[] blue, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            out[i] = (p & 0xff000000)
                    | ((red == null ? r : red[r]) << 16)
                    | ((green == null ? g : green[g]) << 8)
                    | (blue == null ? b : blue[b]);
        }
        return out;
    }

    /** Adds value to every colour channel, in place. */
    public static void doBrightness(int[] pixels, int value, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xff000000) | (clamp(((p >> 16) & 0xff) + value) << 16)
                    | (clamp(((p >> 8) & 0xff) + value) << 8) | clamp((p & 0xff) + value);
        }
    }

    /** Spreads every colour channel away from the middle grey by the factor value (1: unchanged), in place. */
    public static void doContrast(int[] pixels, float value, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xff000000) | (contrast((p >> 16) & 0xff, value) << 16)
                    | (contrast((p >> 8) & 0xff, value) << 8) | contrast(p & 0xff, value);
        }
    }

    private static int contrast(int c, float value) {
        return clamp(Math.round((c - 128) * value + 128));
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : Math.min(c, 255);
    }
}
