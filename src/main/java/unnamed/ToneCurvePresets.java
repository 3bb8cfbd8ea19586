/*
 * Builds preset image filters, each returning a new Filter. Each Filter holds a ToneCurveFilter
 * with four curve slots, where null leaves a slot unset. Every curve is a list of points with
 * first coordinates rising from 0 to 255, starting at (0, 0) and ending at (255, 255). One preset
 * also adds non-curve filters. A fresh Filter per call means a caller can modify its result
 * without affecting later calls.
 */
package unnamed;

import com.zomato.photofilters.imageprocessors.Filter;

public final class ToneCurvePresets {
   public static Filter createFilmCurves() {
      // All four slots are filled, with five, five, six and seven points in slot order.
      FloatPair[] rgbCurve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(80.0F, 43.0F), new FloatPair(149.0F, 102.0F), new FloatPair(201.0F, 173.0F), new FloatPair(255.0F, 255.0F)};
      FloatPair[] redCurve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(125.0F, 147.0F), new FloatPair(177.0F, 199.0F), new FloatPair(213.0F, 228.0F), new FloatPair(255.0F, 255.0F)};
      FloatPair[] greenCurve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(57.0F, 76.0F), new FloatPair(103.0F, 130.0F), new FloatPair(167.0F, 192.0F), new FloatPair(211.0F, 229.0F), new FloatPair(255.0F, 255.0F)};
      FloatPair[] blueCurve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(38.0F, 62.0F), new FloatPair(75.0F, 112.0F), new FloatPair(116.0F, 158.0F), new FloatPair(171.0F, 204.0F), new FloatPair(212.0F, 233.0F), new FloatPair(255.0F, 255.0F)};
      Filter filters = new Filter();
      filters.add(new ToneCurveFilter(rgbCurve, redCurve, greenCurve, blueCurve));
      return filters;
   }

   public static Filter createVividCurves() {
      // Only the second slot is set, with an eight-point curve.
      FloatPair[] curve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(86.0F, 34.0F), new FloatPair(117.0F, 41.0F), new FloatPair(146.0F, 80.0F), new FloatPair(170.0F, 151.0F), new FloatPair(200.0F, 214.0F), new FloatPair(225.0F, 242.0F), new FloatPair(255.0F, 255.0F)};
      Filter filters = new Filter();
      filters.add(new ToneCurveFilter(null, curve, null, null));
      // Added after the curve filter, followed by the CornerTransform, in that list order.
      filters.add(new IntensityFilter(30));
      filters.add(new CornerTransform(1.0F));
      return filters;
   }

   public static Filter createMutedCurves() {
      // A single three-point curve in the fourth slot; the other three slots stay null.
      FloatPair[] curve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(165.0F, 114.0F), new FloatPair(255.0F, 255.0F)};
      Filter filters = new Filter();
      filters.add(new ToneCurveFilter(null, null, null, curve));
      return filters;
   }

   public static Filter createCoolCurves() {
      // All four slots are filled: three points, four points, three points, three points.
      FloatPair[] rgbCurve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(174.0F, 109.0F), new FloatPair(255.0F, 255.0F)};
      FloatPair[] redCurve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(70.0F, 114.0F), new FloatPair(157.0F, 145.0F), new FloatPair(255.0F, 255.0F)};
      FloatPair[] greenCurve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(109.0F, 138.0F), new FloatPair(255.0F, 255.0F)};
      FloatPair[] blueCurve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(113.0F, 152.0F), new FloatPair(255.0F, 255.0F)};
      Filter filters = new Filter();
      filters.add(new ToneCurveFilter(rgbCurve, redCurve, greenCurve, blueCurve));
      return filters;
   }

   public static Filter createFadedCurves() {
      // An eight-point curve in the first slot only.
      FloatPair[] curve = new FloatPair[]{new FloatPair(0.0F, 0.0F), new FloatPair(34.0F, 6.0F), new FloatPair(69.0F, 23.0F), new FloatPair(100.0F, 58.0F), new FloatPair(150.0F, 154.0F), new FloatPair(176.0F, 196.0F), new FloatPair(207.0F, 233.0F), new FloatPair(255.0F, 255.0F)};
      Filter filters = new Filter();
      filters.add(new ToneCurveFilter(curve, null, null, null));
      return filters;
   }
}
