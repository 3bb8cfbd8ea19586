/*
 * Keeps a map of views by integer key and empties it each time the fragment's view is destroyed,
 * right after the superclass's own teardown.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import com.galvinex.solat.common.fragment.BaseFragment;

public class BaseCachedFragment extends BaseFragment {

    public BaseCachedFragment() {
        viewCache = new LinkedHashMap();
    }

    public Map<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
