// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation, not served), over
// androidx fragments: a page that starts the next page in its own container (hidden, kept on the
// back stack), replaces itself, pops, hands results back, answers back presses and chooses its
// own transition animations.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements b {

  protected FragmentActivity _mActivity;

  private SupportFragment resultTarget;
  private int requestCode;
  private int resultCode = Activity.RESULT_CANCELED;
  private Bundle resultData;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    _mActivity = getActivity();
  }

  /** The animations used when this page is started, covered, uncovered and popped. */
  protected FragmentAnimator onCreateFragmentAnimation() {
    return new DefaultVerticalAnimator();
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    if (nextAnim != 0 || transit == 0) {
      return super.onCreateAnimation(transit, enter, nextAnim);
    }
    FragmentAnimator animator = onCreateFragmentAnimation();
    if (animator == null) {
      return null;
    }
    int anim;
    if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
      anim = enter ? animator.getEnter() : animator.getExit();
    } else {
      anim = enter ? animator.getPopEnter() : animator.getPopExit();
    }
    return anim == 0 ? null : AnimationUtils.loadAnimation(getContext(), anim);
  }

  /** Back press: true when this page handled it. */
  public boolean onBackPressedSupport() {
    return false;
  }

  boolean dispatchBackPressed() {
    SupportFragment child = topOf(getChildFragmentManager());
    if (child != null && child.dispatchBackPressed()) {
      return true;
    }
    return onBackPressedSupport();
  }

  /** The last added, shown page of a fragment manager, or null. */
  static SupportFragment topOf(FragmentManager fm) {
    List<Fragment> fragments = fm.getFragments();
    for (int i = fragments.size() - 1; i >= 0; i--) {
      Fragment f = fragments.get(i);
      if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
        return (SupportFragment) f;
      }
    }
    return null;
  }

  public b getTopFragment() {
    return getFragmentManager() == null ? null : topOf(getFragmentManager());
  }

  static String tagOf(Fragment f) {
    return f.getClass().getName() + "@" + System.identityHashCode(f);
  }

  public void start(b to) {
    if (to instanceof SupportFragment) {
      start((SupportFragment) to);
    } else {
      show((Fragment) to);
    }
  }

  /** Shows {@code to} over this page in the same container; back brings this page back. */
  public void start(SupportFragment to) {
    show(to);
  }

  private void show(Fragment fragment) {
    String tag = tagOf(fragment);
    getFragmentManager().beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .hide(this)
        .add(getId(), fragment, tag)
        .addToBackStack(tag)
        .commitAllowingStateLoss();
  }

  /** Like start; when {@code to} closes, its result reaches {@link #onFragmentResult}. */
  public void startForResult(b to, int requestCode) {
    SupportFragment fragment = (SupportFragment) to;
    fragment.resultTarget = this;
    fragment.requestCode = requestCode;
    start(to);
  }

  public void startWithFinish(b to) {
    if (to instanceof SupportFragment) {
      startWithFinish((SupportFragment) to);
    } else {
      start(to);
    }
  }

  /** Shows {@code to} in place of this page, which closes. */
  public void startWithFinish(SupportFragment to) {
    FragmentManager fm = getFragmentManager();
    int count = fm.getBackStackEntryCount();
    if (count > 0 && getTag() != null && getTag().equals(fm.getBackStackEntryAt(count - 1).getName())) {
      fm.popBackStackImmediate();
      SupportFragment below = topOf(fm);
      if (below != null) {
        below.start(to);
        return;
      }
    }
    fm.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .remove(this)
        .add(getId(), to, tagOf(to))
        .commitAllowingStateLoss();
  }

  /** Closes this page: the page under it comes back, or the host closes when there is none. */
  public void pop() {
    FragmentManager fm = getFragmentManager();
    if (fm != null && fm.getBackStackEntryCount() > 0) {
      fm.popBackStack();
    } else if (_mActivity != null) {
      _mActivity.finish();
    }
  }

  /**
   * The result handed back when this page closes: to the page that started it for a result, or
   * else as the host activity's result.
   */
  public void setFramgentResult(int resultCode, Bundle bundle) {
    this.resultCode = resultCode;
    this.resultData = bundle;
    if (resultTarget == null && _mActivity != null) {
      Intent data = new Intent();
      if (bundle != null) {
        data.putExtras(bundle);
      }
      _mActivity.setResult(resultCode, data);
    }
  }

  protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (resultTarget != null) {
      SupportFragment target = resultTarget;
      resultTarget = null;
      target.onFragmentResult(requestCode, resultCode, resultData);
    }
  }
}
