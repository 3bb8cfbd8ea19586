// Stand-in for Fragmentation's ReverseVerticalAnimator (me.yokeyword.fragmentation, not served): the new page drops from the top and rises back when popped.
package me.yokeyword.fragmentation.anim;

import galvinex.com.mplus.R;

public class ReverseVerticalAnimator extends FragmentAnimator {
  public ReverseVerticalAnimator() {
    super(R.anim.fragment_from_top, 0, 0, R.anim.fragment_to_top);
  }
}
