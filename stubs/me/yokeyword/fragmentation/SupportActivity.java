// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation, not served), over
// androidx: loads the root page into the container K() names and hands back presses to the
// page on top first.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

  /** The id of the view that holds the pages. */
  protected int K() {
    return android.R.id.content;
  }

  /** Loads the root page, the one that closes the activity on back. */
  public void L(b root) {
    Fragment fragment = (Fragment) root;
    getSupportFragmentManager().beginTransaction()
        .add(K(), fragment, SupportFragment.tagOf(fragment))
        .commitAllowingStateLoss();
  }

  @Override
  public void onBackPressed() {
    SupportFragment top = SupportFragment.topOf(getSupportFragmentManager());
    if (top != null && top.dispatchBackPressed()) {
      return;
    }
    onBackPressedSupport();
  }

  /** Back press no page handled: pops the page on top, or closes the activity. */
  public void onBackPressedSupport() {
    super.onBackPressed();
  }
}
