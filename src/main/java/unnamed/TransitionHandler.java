/*
 * Abstract hooks for a transition: the property names it tracks, capturing start values, and
 * createAnimator, which returns a long from the scene root, the transition and the start and end
 * values.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.s;

public abstract class TransitionHandler {
  public abstract String[] getTransitionProperties();

  public abstract void onTransitionStart(s transitionValues);

  public abstract long createAnimator(
      ViewGroup sceneRoot,
      Transition transition,
      s startValues,
      s endValues);
}
