/*
 * Fragment that inflates its layout without attaching it and keeps a map of views by integer key,
 * emptied when its view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewCacheFragment extends BaseCachedFragment {
    /**
     * LinkedHashMap keeps insertion order; clearing it stops the map from holding views after the
     * hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache8 = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache8.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_inbar_ground, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
