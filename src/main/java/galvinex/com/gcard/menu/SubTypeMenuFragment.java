/*
 * Lists sticker sub types in a horizontal row and opens a sticker menu for the tapped one.
 * onViewCreated maps the device language to one of three catalog languages and asks the catalog
 * for sub type names. It keeps each name whose id has at least one free sticker row in the
 * GCardItem table. The filtered list feeds both the adapter and the click listener, so a tapped
 * position maps back to a name and, through the same catalog, to a sub type id.
 */
package galvinex.com.gcard.menu;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.query.Select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import galvinex.com.gcard.GreetingCardFragment;
import galvinex.com.gcard.R;
import galvinex.com.gcard.menu.sticker.BaseServerStickerMenuFragment;
import galvinex.com.gcard.menu.sticker.StickerCatalog;
import galvinex.com.gcard.menu.sticker.entity.GCardItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OnItemClickListener;

public final class SubTypeMenuFragment extends BaseMenuFragment {
   /**
    * Returns the cached view for an id, finding and storing it on first use, and returns null
    * while no root view exists.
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

   private HashMap findViewCache;

   public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
      return layoutInflater != null?layoutInflater.inflate(R.layout.fragment_menu_base_items, parent, false):null;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      StickerCatalog catalog = new StickerCatalog(context);
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
      String lang = locale.getLanguage();
      // Locale.getLanguage can report the legacy code "in" for Indonesian, so it is mapped to "id"
      // before the check below.
      if(Intrinsics.areEqual((Object)lang, (Object)"in")) {
         lang = "id";
      }

      // Only "id" and "ms" are kept; any other language, for example "fr", falls back to "en".
      if(!Intrinsics.areEqual((Object)lang, (Object)"id") && !Intrinsics.areEqual((Object)lang, (Object)"ms")) {
         lang = "en";
      }

      List<String> subTypeNames = catalog.getSubTypes(lang);
      ArrayList data = new ArrayList();

      // keep only sub types that have free stickers stored
      for(String name : subTypeNames) {
         int subType = catalog.getSubTypeId(name);
         // The where clause is built only from three int values; exists is true when at least one
         // matching row is stored, and one such query runs for each sub type name.
         String where = "type = " + GCardItem.Companion.getTYPE_STICKER() + " and subType = " + subType + " and mode = " + GCardItem.Companion.getMODE_FREE();
         if((new Select()).from(GCardItem.class).where(where).exists()) {
            data.add(name);
         }
      }

      Context adapterContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(adapterContext, "context");
      SubTypeAdapter adapter = new SubTypeAdapter(adapterContext, data);
      // The later lookups of recyclerView are served from the cache; checkNotNull throws if the
      // layout lacks that id.
      RecyclerView recyclerView = (RecyclerView)SubTypeMenuFragment.this._$_findCachedViewById(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      recyclerView.setAdapter(adapter);
      RecyclerView layoutTarget = (RecyclerView)SubTypeMenuFragment.this._$_findCachedViewById(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(layoutTarget, "recyclerView");
      // The items are not laid out in reverse.
      layoutTarget.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
      ((RecyclerView)SubTypeMenuFragment.this._$_findCachedViewById(R.id.recyclerView)).addOnItemTouchListener(new OnItemClickListener() {
         public void onSimpleItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View itemView, int position) {
            GreetingCardFragment cardFragment = SubTypeMenuFragment.this.getGreetingCardFragment();
            BaseServerStickerMenuFragment.StickerItemFactory factory = BaseServerStickerMenuFragment.Companion;
            int type = GCardItem.Companion.getTYPE_STICKER();
            StickerCatalog stickerCatalog = catalog;
            // position indexes the same filtered list the adapter was given, so the name matches
            // the tapped row.
            Object item = data.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "list[p]");
            // The name is turned back into an id through the catalog built in onViewCreated, which
            // this listener captures.
            cardFragment.showMenu(factory.newSubTypeInstance(type, stickerCatalog.getSubTypeId((String)item)));
         }
      });
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Clears cached views so a recreated view is looked up afresh.
      this._$_clearFindViewByIdCache();
   }
}
