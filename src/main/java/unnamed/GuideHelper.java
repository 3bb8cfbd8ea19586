package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a one-time guide over the whole screen: the guide view on a dimmed layer, placed at a
 * point or at an anchor view; a tap anywhere removes it.
 */
public final class GuideHelper {

    public static final GuideHelper Companion = new GuideHelper();

    private GuideHelper() {
    }

    /** The guide's left edge at the point's x (in the content area's coordinates). */
    public void showGuide(Activity activity, View guide, PointF point) {
        if (activity == null) return;
        guide.setTranslationX(point.x);
        show(activity, guide);
    }

    /** The guide's left edge at the anchor's left on screen. */
    public void showGuide(Activity activity, View guide, View anchor) {
        if (activity == null) return;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        guide.setTranslationX(location[0]);
        show(activity, guide);
    }

    private void show(Activity activity, View guide) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.parseColor("#99000000"));
        layer.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layer.setOnClickListener(v -> content.removeView(layer));
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
