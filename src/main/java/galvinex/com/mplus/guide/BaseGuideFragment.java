/*
 * Holds a view-lookup cache and empties it each time the fragment's view is destroyed, after
 * BaseFragment's own teardown runs.
 */
package galvinex.com.mplus.guide;

import com.galvinex.solat.common.fragment.BaseFragment;

import java.util.HashMap;

public class BaseGuideFragment extends BaseFragment {
  /**
   * Clearing a cache that was never created does nothing.
   */
  private HashMap cachedViews;

  public void _$_clearFindViewByIdCache() {
    if (this.cachedViews != null) {
      this.cachedViews.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }
}
