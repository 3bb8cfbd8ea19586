package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * News tab for the "all" topic slug, with a per-view lookup cache.
 */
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

    /**
     * A miss is not cached, so the lookup is retried on later calls. Returns null while the
     * fragment has no view.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null && (view = view2.findViewById(i)) != null) {
                map.put(Integer.valueOf(i), view);
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so views from the old hierarchy are never returned.
        _$_clearFindViewByIdCache();
    }
}
