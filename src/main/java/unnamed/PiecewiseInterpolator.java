/*
 * Maps an input in [0, 1] to an output by linear interpolation between evenly spaced samples. The
 * first sample sits at x = 0 and the last at x = 1.
 */
package unnamed;

import android.view.animation.Interpolator;

abstract class PiecewiseInterpolator implements Interpolator {

   private final float[] values;
   private final float step;

   protected PiecewiseInterpolator(float[] values) {
      this.values = values;
      // Distance in x between neighbouring samples. With 3 values the step is 0.5; at least two
      // values are expected.
      this.step = 1.0F / (values.length - 1);
   }

   @Override
   public float getInterpolation(float x) {
      if (x >= 1.0F) {
         return 1.0F;
      } else if (x <= 0.0F) {
         return 0.0F;
      } else {
         // Index of the segment holding x. The min clamp keeps position + 1 inside the array.
         int position = Math.min((int) ((float) (values.length - 1) * x), values.length - 2);
         float stepSize = step;
         float start = values[position];
         // Worked example: values {0, 0.5, 1} and x = 0.75 give position 1 and fraction (0.75 −
         // 0.5) / 0.5 = 0.5. The result is 0.5 + 0.5 × (1 − 0.5) = 0.75.
         return (x - (float) position * stepSize) / stepSize * (values[position + 1] - start) + start;
      }
   }
}
