/*
 * A CoordinatorLayout behavior that slides a player view along Y in response to nested scrolls and
 * flings from a sibling. translationY holds the offset, which lies between -headerHeight (the
 * start position) and the view's own height. Positive scroll or fling moves the view down and
 * negative moves it back. When scrolling takes it to its full height, or a downward fling's
 * animation ends, a PlayerHiddenEvent is posted on the default EventBus.
 */
package com.galvinex.solat.common.quran.menu;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galvinex.solat.R;

import org.greenrobot.eventbus.EventBus;
import unnamed.PlayerHiddenEvent;

public class QuranPlayerBehavior extends CoordinatorLayout.Behavior<View> {

    private boolean laidOut = false;
    private int translationY = 0;
    private int headerHeight;

    public QuranPlayerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The action bar height taken from the appcompat dimension; its negative is the resting
        // offset.
        headerHeight = (int) context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
        super.onAttachedToLayoutParams(layoutParams);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Only the first layout sets the start offset, so later layouts keep the position that
        // scrolling or a fling left.
        if (!laidOut) {
            laidOut = true;
            translationY = -headerHeight;
            child.setTranslationY(-headerHeight);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        // A GONE view is neither animated nor moved.
        if (child.getVisibility() == View.GONE) {
            return false;
        }
        final ViewPropertyAnimator animator = child.animate();
        animator.setDuration(400);
        // A positive velocity animates the view down by its height over 400 ms and posts the
        // hidden event when the animation ends. Zero or negative velocity slides it back, and
        // clearing the listener stops an earlier hide listener from firing.
        if (velocityY > 0) {
            translationY = child.getHeight();
            animator.translationY(translationY);
            animator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    EventBus.getDefault().post(new PlayerHiddenEvent());
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            translationY = -headerHeight;
            animator.setListener(null);
            animator.translationY(-headerHeight);
        }
        // The fling is always reported as not consumed, so the target still flings.
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // Example with headerHeight 56: translationY -40 and dy -30 give max(-56, -70) = -56.
        if (dy < 0) {
            translationY = Math.max(-headerHeight, translationY + dy);
        }
        else {
            // Example with height 200: translationY 190 and dy 20 give 200, so the event is posted
            // and the method returns before setTranslationY. The field then holds 200 while the
            // view keeps its last offset. consumed is never written, so the target also scrolls
            // the full dy.
            translationY = Math.min(child.getHeight(), translationY + dy);
            if (translationY == child.getHeight()) {
                EventBus.getDefault().post(new PlayerHiddenEvent());
                return;
            }
        }
        child.setTranslationY(translationY);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Nested scrolls are accepted on every axis, but onNestedPreScroll reads only dy.
        return true;
    }

}
