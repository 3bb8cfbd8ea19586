/*
 * Sticker menu that gives the base asset loader the stickers folder and the sticker item type, so
 * each file there becomes one sticker item. It holds its own lazily filled view cache, which is
 * emptied in onDestroyView.
 */
package galvinex.com.gcard.menu.sticker;

import android.view.View;

import galvinex.com.gcard.menu.sticker.entity.GCardItem;

import java.util.HashMap;

/**
 * sticker item load from assets folder
 */
public final class AssetStickerMenuFragment extends BaseAssetStickerMenuFragment {
   public View _$_findCachedViewById(int viewId) {
      if(this.findViewCache3 == null) {
         this.findViewCache3 = new HashMap();
      }

      View cachedView = (View)this.findViewCache3.get(viewId);
      if(cachedView == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(viewId);
         this.findViewCache3.put(viewId, cachedView);
      }

      return cachedView;
   }

   /**
    * This overrides the base method, so the base onDestroyView's call to it also clears this
    * cache.
    */
   public void _$_clearFindViewByIdCache() {
      if(this.findViewCache3 != null) {
         this.findViewCache3.clear();
      }

   }

   private HashMap findViewCache3;

   @Override
   public String getAssetFolder() {
      return "stickers";
   }

   @Override
   public int getItemType() {
      return GCardItem.Companion.getTYPE_STICKER();
   }

   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
