/*
 * Finishes a controls fade by changing the view's visibility at the relevant end of the animation.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    final float alpha;
    final ControlsFadeController controller;

    FadeAnimatorListener(float alpha, ControlsFadeController controller) {
        this.alpha = alpha;
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // A fade-in makes the view visible at the start so that the alpha change can be seen.
        if (alpha == 1f) {
            controller.getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // A fade-out sets GONE only after the animation ends, so the view stays visible while it
        // fades. A cancelled animation leaves visibility unchanged.
        if (alpha == 0f) {
            controller.getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
