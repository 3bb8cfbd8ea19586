/*
 * Supplies the fixed topic key "all" to the inherited topic news screen. It also keeps a cache
 * from view id to view for this instance, filled on demand from the fragment's root view and
 * emptied in onDestroyView.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AllTabFragment extends TopicNewsFragment2 {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public String getTopicSlug() {
        return "all";
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            // A view is cached only when a root view exists and contains the id. Otherwise null is
            // returned with nothing stored, so a later call searches again.
            if (root != null && (view = root.findViewById(viewId)) != null) {
                map.put(Integer.valueOf(viewId), view);
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
