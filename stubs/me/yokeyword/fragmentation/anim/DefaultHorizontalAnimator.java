// Stand-in for Fragmentation's DefaultHorizontalAnimator (me.yokeyword.fragmentation, not served): the new page slides in from the right, the old one out to the left.
package me.yokeyword.fragmentation.anim;

import galvinex.com.mplus.R;

public class DefaultHorizontalAnimator extends FragmentAnimator {
  public DefaultHorizontalAnimator() {
    super(R.anim.fragment_from_right, R.anim.fragment_to_left, R.anim.fragment_from_left, R.anim.fragment_to_right);
  }
}
