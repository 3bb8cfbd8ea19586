/*
 * Caches child views of the fragment's root by id, so each id is searched once per view hierarchy,
 * and clears the cache when the view is destroyed so lookups after recreation find the new views.
 */
package galvinex.com.abs;

import android.view.View;

import galvinex.com.common.base.BaseSupportFragment;

import java.util.HashMap;

public class BaseAdFragment extends BaseSupportFragment {
   private HashMap _$_findViewCache;

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Returns null while there is no root view, storing nothing in that case.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View) this._$_findViewCache.get(viewId);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
