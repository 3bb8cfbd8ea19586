// Stand-in for Fragmentation's ReverseHorizontalAnimator (me.yokeyword.fragmentation, not served): the new page slides in from the left, the old one out to the right.
package me.yokeyword.fragmentation.anim;

import galvinex.com.mplus.R;

public class ReverseHorizontalAnimator extends FragmentAnimator {
  public ReverseHorizontalAnimator() {
    super(R.anim.fragment_from_left, R.anim.fragment_to_right, R.anim.fragment_from_right, R.anim.fragment_to_left);
  }
}
