package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of fragments in a ViewPager; subclasses give the pages and their count.
 */
public abstract class BasePagerAdapter extends FragmentPagerAdapter {

  public BasePagerAdapter(FragmentManager fm) {
    super(fm);
  }
}
