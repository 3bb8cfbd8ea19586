package com.takusemba.spotlight;

import android.app.Activity;
import android.view.View;

/**
 * Stands in for Spotlight's simple target and its builder (not served), under their short names:
 * b(activity) starts a builder; f(radius), i(overlay view), b(listener), e(the view to light up),
 * g() builds the target.
 */
public class b {
    final float radius;
    final View overlay;
    final c<b> listener;
    final View point;

    b(float radius, View overlay, c<b> listener, View point) {
        this.radius = radius;
        this.overlay = overlay;
        this.listener = listener;
        this.point = point;
    }

    public static a b(Activity activity) {
        return new a();
    }

    public static class a {
        private float radius;
        private View overlay;
        private c<b> listener;
        private View point;

        public a f(float radius) {
            this.radius = radius;
            return this;
        }

        public a i(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public a b(c<b> listener) {
            this.listener = listener;
            return this;
        }

        public a e(View point) {
            this.point = point;
            return this;
        }

        public b g() {
            return new b(radius, overlay, listener, point);
        }
    }
}
