package unnamed;

import android.graphics.Bitmap;

/**
 * Stands in for the photo-filters library's tone-curve step (not served), under the name the code
 * uses: a curve for all colour channels and one for each of red, green and blue (any may be null),
 * turned into lookup tables by CurveUtils and applied by BitmapFilters.
 */
public class ToneCurveFilter implements BitmapProcessor {
    private final FloatPair[] rgb;
    private final FloatPair[] red;
    private final FloatPair[] green;
    private final FloatPair[] blue;

    public ToneCurveFilter(FloatPair[] rgb, FloatPair[] red, FloatPair[] green, FloatPair[] blue) {
        this.rgb = rgb;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return BitmapFilters.applyCurves(table(rgb), table(red), table(green), table(blue), bitmap);
    }

    private static int[] table(FloatPair[] knots) {
        return knots == null ? null : CurveUtils.buildLookupTable(knots);
    }
}
