/*
 * Loads menu items from one folder of the app's assets and leaves the folder name and item type to
 * subclasses. loadItems lists the folder through the AssetManager and wraps each entry name as a
 * GCardItem path with the subclass's type. Any failure is rethrown as it is.
 */
package galvinex.com.gcard.menu.sticker;

import android.content.Context;
import android.view.View;

import galvinex.com.gcard.menu.sticker.entity.GCardItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;


/**
 * base sticker menu from asset folder
 */
public abstract class BaseAssetStickerMenuFragment extends BaseStickerMenuFragment {
   private HashMap findViewCache;

   public View _$_findCachedViewById(int viewId) {
      if(this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      View cachedView = (View)this.findViewCache.get(viewId);
      if(cachedView == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(viewId);
         this.findViewCache.put(viewId, cachedView);
      }

      return cachedView;
   }

   public void _$_clearFindViewByIdCache() {
      if(this.findViewCache != null) {
         this.findViewCache.clear();
      }

   }

   public abstract String getAssetFolder();

   public abstract int getItemType();

   @Override
   public ArrayList<GCardItem> loadItems() {
      try {
         ArrayList items = new ArrayList();
         String assetFolder = this.getAssetFolder();
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         String[] list = context.getAssets().list(assetFolder);
         if(list != null) {
            for(String path : list) {
               items.add(new GCardItem("assets://" + assetFolder + File.separator + path, this.getItemType()));
            }
         }

         return items;
      } catch(Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Casting to T, inferred at the call site, lets any throwable, checked or not, be thrown
      // without wrapping; the RuntimeException return type lets callers write throw, since no
      // value is ever returned.
      throw (T) thrown;
   }
}
