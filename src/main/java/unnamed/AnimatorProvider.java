package unnamed;

import android.animation.Animator;
import android.view.View;

/** Supplies the animators to run on a view. */
public interface AnimatorProvider {
    /**
     * Returns every animator to run on the given view.
     */
    Animator[] createAnimators(View view);
}
