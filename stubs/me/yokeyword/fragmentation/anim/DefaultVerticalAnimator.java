// Stand-in for Fragmentation's DefaultVerticalAnimator (me.yokeyword.fragmentation, not served): the new page rises from the bottom and sinks back when popped.
package me.yokeyword.fragmentation.anim;

import galvinex.com.mplus.R;

public class DefaultVerticalAnimator extends FragmentAnimator {
  public DefaultVerticalAnimator() {
    super(R.anim.fragment_from_bottom, 0, 0, R.anim.fragment_to_bottom);
  }
}
