package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Converts sizes between dp and pixels on the device's display, and sets a colour's alpha.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Adds the status bar's height to the view's top padding, for a view drawn under the status bar.
     */
    public static void applyStatusBarPadding(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** A "#RRGGBB" colour as "#AARRGGBB" with that alpha (0..1, clamped). */
    public static String applyAlpha(String color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return String.format("#%02X%s", a, color.substring(1));
    }
}
