/*
 * Frame menu that gives the base asset loader its folder name and the frame item type. The loader
 * lists that folder and turns each file into one frame item. The class keeps its own lazily filled
 * view cache, separate from the base class's private one.
 */
package galvinex.com.gcard.menu.sticker;

import android.view.View;

import galvinex.com.gcard.menu.sticker.entity.GCardItem;

import java.util.HashMap;

/**
 * frame items loaded from the assets folder
 */
public final class AssetFrameMenuFragment extends BaseAssetStickerMenuFragment {
   public View _$_findCachedViewById(int viewId) {
      if(this.findViewCache2 == null) {
         this.findViewCache2 = new HashMap();
      }

      View cachedView = (View)this.findViewCache2.get(viewId);
      if(cachedView == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(viewId);
         this.findViewCache2.put(viewId, cachedView);
      }

      return cachedView;
   }

   /**
    * This overrides the base method, so the base onDestroyView's call to it also clears this
    * cache.
    */
   public void _$_clearFindViewByIdCache() {
      if(this.findViewCache2 != null) {
         this.findViewCache2.clear();
      }

   }

   private HashMap findViewCache2;

   @Override
   public String getAssetFolder() {
      return "frames";
   }

   @Override
   public int getItemType() {
      return GCardItem.Companion.getTYPE_FRAME();
   }

   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
