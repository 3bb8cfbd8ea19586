/*
 * Dims the window through one full-screen view added to the decor view and drawn in software, so
 * that the clear paint cuts a hole through the dim colour. t() and the touch handler share the
 * target queue, and its head is the target being shown.
 */
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Stands in for Spotlight (not served), under its short names: w(activity) starts it; q(colour of
 * the dimmed screen), p(fade duration), n(interpolator), r(targets), o(close on touch); t() dims the
 * activity's window with a clear circle over each target's view in turn and shows the target's
 * overlay view, a touch moving on to the next target.
 */
public class d {
    private final Activity activity;
    private int color = Color.argb(0x99, 0, 0, 0);
    private long duration;
    private TimeInterpolator interpolator;
    private final ArrayDeque<b> targets = new ArrayDeque<>();
    private boolean closeOnTouch;

    private d(Activity activity) {
        this.activity = activity;
    }

    public static d w(Activity activity) {
        return new d(activity);
    }

    public d q(int color) {
        this.color = color;
        return this;
    }

    public d p(long duration) {
        this.duration = duration;
        return this;
    }

    public d n(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public d r(b... targets) {
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public d o(boolean closeOnTouch) {
        this.closeOnTouch = closeOnTouch;
        return this;
    }

    public void t() {
        if (targets.isEmpty()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Shade shade = new Shade(activity);
        decor.addView(shade, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shade.setAlpha(0f);
        shade.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start();
        shade.show(targets.peek());
    }

    private class Shade extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private b target;
        private float cx;
        private float cy;

        Shade(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void show(b next) {
            target = next;
            removeAllViews();
            int[] at = new int[2];
            int[] own = new int[2];
            next.point.getLocationInWindow(at);
            getLocationInWindow(own);
            cx = at[0] - own[0] + next.point.getWidth() / 2f;
            cy = at[1] - own[1] + next.point.getHeight() / 2f;
            if (next.overlay != null) addView(next.overlay);
            if (next.listener != null) next.listener.a(next);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(color);
            if (target != null) canvas.drawCircle(cx, cy, target.radius, clear);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (closeOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
                b done = targets.poll();
                if (done != null && done.listener != null) done.listener.b(done);
                // Unlike Spotlight, which fades its shade out when the last target closes, this
                // stub removes the view at once; p and n shape only the fade-in.
                if (targets.isEmpty()) {
                    ((ViewGroup) getParent()).removeView(this);
                } else {
                    show(targets.peek());
                }
            }
            return true;
        }
    }
}
