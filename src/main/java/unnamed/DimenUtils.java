package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts sizes between dp and pixels on the device's display.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
