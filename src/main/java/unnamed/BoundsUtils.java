package unnamed;

import android.graphics.RectF;

/**
 * Render-related utility methods
 */
class BoundsUtils {
    /**
     * Gets the region's bounds converting each corner to a clean float
     *
     * @param polyPoints the bounds of the poly
     */
    public static RectF boundsOf(float[] polyPoints) {
        RectF result = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Points are x,y pairs; an odd trailing value is skipped. Coordinates round to one
        // decimal, e.g. 3.14 becomes 3.1. An empty array leaves infinite bounds.
        for (int i = 1; i < polyPoints.length; i+=2) {
            float x = Math.round(polyPoints[i-1] * 10) / 10f;
            float y = Math.round(polyPoints[i+0] * 10) / 10f;
            result.left = x < result.left ? x : result.left;
            result.top = y < result.top ? y : result.top;
            result.right = x > result.right ? x : result.right;
            result.bottom = y > result.bottom ? y : result.bottom;
        }
        result.sort();
        return result;
    }
}
