package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.view.animation.PathInterpolator;

/**
 * Builds 256-entry lookup tables, with values clamped to 0..255, from a smooth curve through knots
 * given in 0..255 coordinates.
 */
public final class CurveUtils {
    /**
     * For n knots, returns n - 1 quadratic control points, one per segment. Needs at least two
     * knots.
     */
    private static FloatPair[] computeControlPoints(FloatPair[] knots) {
        // One control point per segment between neighbouring knots
        FloatPair[] res = new FloatPair[knots.length - 1];

        // With only two knots the control point lies a third of the way from the first knot
        if (res.length == 1) {
            // For example, knots (0,0) and (255,255) give the control point (85,85).
            res[0] = new FloatPair(
                    (2 * knots[0].first + knots[1].first) / 3,
                    (2 * knots[0].second + knots[1].second) / 3
            );
            return res;
        }

        // The right-hand sides match solveTridiagonal's matrix: the first row is k0 + 2k1, middle
        // rows are 4k(i) + 2k(i+1), and the last row is halved to match its 3.5 diagonal.
        float[] rhsArray = new float[res.length];
        for (int i = 1; i < res.length - 1; i++) {
            rhsArray[i] = 4 * knots[i].first + 2 * knots[i + 1].first;
        }
        rhsArray[0] = knots[0].first + 2 * knots[1].first;
        rhsArray[res.length - 1] = (8 * knots[res.length - 1].first + knots[res.length].first) / 2;

        // Solve for Px values
        float[] xArray = solveTridiagonal(rhsArray);

        // The same rows are rebuilt from the y coordinates. rhsArray is reused because the x
        // solution was already copied out.
        for (int i = 1; i < res.length - 1; i++) {
            rhsArray[i] = 4 * knots[i].second + 2 * knots[i + 1].second;
        }
        rhsArray[0] = knots[0].second + 2 * knots[1].second;
        rhsArray[res.length - 1] = (8 * knots[res.length - 1].second + knots[res.length].second) / 2;

        // Solve for Py values
        float[] yArray = solveTridiagonal(rhsArray);

        for (int i = 0; i < res.length; i++) {
            res[i] = new FloatPair(xArray[i], yArray[i]);
        }
        return res;
    }

    /**
     * Solve Ax=B. Use Tridiagonal matrix algorithm a.k.a Thomas Algorithm
     */
    private static float[] solveTridiagonal(float[] rhsArray) {
        // Assumes 1 on both off-diagonals and a main diagonal of 2, then 4 on every middle row,
        // then 3.5 on the last row. n must be at least 2.
        float beta;
        int n = rhsArray.length;
        float[] result = new float[n];

        float[] gamma = new float[n];

        beta = 2;
        result[0] = rhsArray[0] / beta;
        for (int i = 1; i < n; i++) {
            gamma[i] = 1 / beta;
            beta = (i < n - 1 ? 4 : 3.5f) - gamma[i];
            result[i] = (rhsArray[i] - result[i - 1]) / beta;
        }
        // Back-substitution runs from the last row upward, using the gamma values stored in the
        // forward pass.
        for (int i = 1; i < n; i++) {
            result[n - i - 1] -= gamma[n - i] * result[n - i];
        }
        return result;
    }

    /**
     * Builds a 256-entry lookup table from the curve through the knots
     * using a PathInterpolator
     */
    private static int[] buildTableFromPath(FloatPair[] knots) {
        /* Local control points */
        FloatPair[] V = computeControlPoints(knots);

        // PathInterpolator needs a path from (0,0) to (1,1) that never turns back in x, so the
        // knots are scaled by 1/255 and must have increasing x.
        Path bezierPath = new Path();
        bezierPath.moveTo(0.0f, 0.0f);
        bezierPath.lineTo(knots[0].first / 255, knots[0].second / 255);
        bezierPath.moveTo(knots[0].first / 255, knots[0].second / 255);

        for (int i = 1; i < knots.length; i++) {
            bezierPath.quadTo(
                V[i-1].first/255, V[i-1].second/255,
                knots[i].first/255, knots[i].second/255);
            bezierPath.moveTo(knots[i].first/255, knots[i].second/255);
        }

        bezierPath.lineTo(1, 1);
        bezierPath.moveTo(1, 1);

        float[] pathTable = new float[256];
        PathInterpolator pathInterpolator = new PathInterpolator(bezierPath);

        for (int i = 0; i < 256; i++) {
            float t = i / 255.0f;
            float y = pathInterpolator.getInterpolation(t);
            pathTable[i] = y * 255.0f;
        }

        // Ensure that the lookup table starts and ends with the right values
        pathTable[0] = knots[0].second;
        // The endpoints are forced to the first and last knot y. For example, a first knot of
        // (0,20) gives entry 0 the value 20, although the path starts at the origin.
        pathTable[255] = knots[knots.length - 1].second;
        return toIntTable(pathTable);
    }

    /**
     * Builds a 256-entry lookup table from the curve through the knots
     * by sampling the path with a PathMeasure
     */
    private static int[] buildTableMeasured(FloatPair[] knots) {
        /* Local control points */
        FloatPair[] V = computeControlPoints(knots);

        Path bezierPath = new Path();
        bezierPath.moveTo(0.0f, 0.0f);
        bezierPath.lineTo(knots[0].first, knots[0].second);
        bezierPath.moveTo(knots[0].first, knots[0].second);

        for (int i = 1; i < knots.length; i++) {
            bezierPath.quadTo(
                V[i-1].first, V[i-1].second,
                knots[i].first, knots[i].second);
            bezierPath.moveTo(knots[i].first, knots[i].second);
        }

        bezierPath.lineTo(255, 255);
        bezierPath.moveTo(255, 255);

        float[] pathTable = new float[256];
        PathMeasure pathMeasure = new PathMeasure(bezierPath, false);
        float pathLength;
        int x;
        // Arc-length step between samples. Smaller steps fill more entries at more cost.
        float accuracy = 0.08f;

        // -1 marks entries that no sample reached.
        for (int i=0;i<256;i++){
            pathTable[i] = -1.0f;
        }

        float[] point = new float[] { 0.0f, 0.0f };

        // offset carries across contours, since each moveTo starts a new contour.
        int offset = 0;
        do {
            pathLength = pathMeasure.getLength();
            float i = 0;
            while (i <= pathLength) {
                pathMeasure.getPosTan(i, point, null);

                x = (int) point[0];

                // Entry k takes the y of the first sample whose truncated x exceeds k.
                if (x > offset && offset < 256) {
                    pathTable[offset] = point[1];
                    offset++;
                }
                if (offset > 255) {
                    break;
                }
                i += accuracy;
            }
        } while (pathMeasure.nextContour());

        // Ensure that the lookup table starts and ends with the right values
        pathTable[0] = knots[0].second;
        // Gaps copy the previous entry. Entry 0 is set first, so pathTable[i - 1] is never read at
        // -1 and never at index -1.
        for (int i=0;i<256;i++){
            if (pathTable[i] == -1.0f) {
                pathTable[i] = pathTable[i - 1];
            }
        }

        pathTable[255] = knots[knots.length - 1].second;

        return toIntTable(pathTable);
    }

    /**
     * Clamps to 0..255 and rounds, so 254.6 becomes 255 and -3 becomes 0.
     */
    private static int[] toIntTable(float[] pathTable) {
        int[] pathAsInt = new int[256];
        for (int i = 0; i < 256; i++) {
            if (pathTable[i] > 255.0f) {
                pathAsInt[i] = 255;
            } else if (pathTable[i] < 0.0f) {
                pathAsInt[i] = 0;
            } else {
                pathAsInt[i] = Math.round(pathTable[i]);
            }
        }
        return pathAsInt;
    }

    public static int[] buildLookupTable(FloatPair[] knots) {
        if (knots == null) {
            throw new NullPointerException("Knots cannot be null");
        }

        // This is the segment count, one less than the number of knots.
        int numKnots = knots.length - 1;

        if (numKnots < 1) {
            throw new IllegalArgumentException("Atleast two points are required");
        }

        // PathInterpolator exists only from Lollipop on. Older versions sample the path with
        // PathMeasure instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return buildTableFromPath(knots);
        } else {
            return buildTableMeasured(knots);
        }
    }
}
