/*
 * Shows the main card menu, a layout with four buttons that share one click listener. The listener
 * routes by view id: three buttons pass a new sub-menu to the greeting card fragment's showMenu,
 * and one starts the image chooser activity. Views are found through a per-fragment id-to-view
 * cache that fills on first use and is emptied in onDestroyView, so lookups after the view is
 * recreated start fresh.
 */
package galvinex.com.gcard.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import galvinex.com.gcard.ChooseImageActivity;
import galvinex.com.gcard.R;
import galvinex.com.gcard.menu.sticker.BaseServerStickerMenuFragment;
import galvinex.com.gcard.menu.sticker.entity.GCardItem;
import galvinex.com.gcard.menu.text.TextMenuFragment;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;


/**
 * main menu: add a frame or sticker, add text, or change the image
 */
public final class MenuFragment extends BaseMenuFragment {
   /**
    * Returns the view for an id from the current root view and caches it, or returns null without
    * caching while no root view exists; an id the layout lacks is stored as null and so is
    * searched again on the next call.
    */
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

   /**
    * One listener serves all four buttons; an id not matched by a case does nothing, as the switch
    * has no default.
    */
   private final View.OnClickListener clickListener = new View.OnClickListener() {
      public final void onClick(View view) {
         Intrinsics.checkNotNullExpressionValue(view, "v");
         switch(view.getId()) {
         case R.id.btn_frame:
            // Opens a server sticker menu built for the frame item type.
            MenuFragment.this.getGreetingCardFragment().showMenu(BaseServerStickerMenuFragment.Companion.newInstance(GCardItem.Companion.getTYPE_FRAME()));
            break;
         case R.id.btn_change:
            ChooseImageActivity.ChooseImageHelper companion = ChooseImageActivity.Companion;
            Context context = getContext();
            // Throws NullPointerException while the fragment is detached, because getContext then
            // returns null.
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ChooseImageActivity.ChooseImageHelper.start$default(companion, context, false, 2, (Object)null);
            break;
         case R.id.btn_sticker:
            MenuFragment.this.getGreetingCardFragment().showMenu(new SubTypeMenuFragment());
            break;
         case R.id.btn_text:
            MenuFragment.this.getGreetingCardFragment().showMenu(new TextMenuFragment());
         }

      }
   };
   private HashMap findViewCache;

   public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
      return layoutInflater != null?layoutInflater.inflate(R.layout.fragment_main_menu, parent, false):null;
   }

   /**
    * All four ids must resolve to LinearLayouts in the inflated layout, or the cast or the
    * setOnClickListener call fails.
    */
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((LinearLayout)this._$_findCachedViewById(R.id.btn_frame)).setOnClickListener(this.clickListener);
      ((LinearLayout)this._$_findCachedViewById(R.id.btn_sticker)).setOnClickListener(this.clickListener);
      ((LinearLayout)this._$_findCachedViewById(R.id.btn_text)).setOnClickListener(this.clickListener);
      ((LinearLayout)this._$_findCachedViewById(R.id.btn_change)).setOnClickListener(this.clickListener);
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Drops views of the destroyed hierarchy so a recreated view does not get stale references
      // from the cache.
      this._$_clearFindViewByIdCache();
   }
}
