/*
 * Builds an editable list of zakat asset groups, lets the user pick a currency, shows the total
 * and the amount due, and saves the entries to the database. onViewCreated reads an optional
 * ZakatIndex from the fragment arguments, loads its stored ZakatValue rows, turns them into groups
 * through buildGroups and hands them to a ZakatAdapter. getTotalValue and saveZakat then walk that
 * adapter's data. Items are addressed by position: parent is the group's index and child the
 * item's index within it, so stored rows stay matched only while the resource arrays keep their
 * order.
 */
package com.galvinex.solat.zakat;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.query.Set;
import com.activeandroid.query.Update;
import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.BaseSecondaryFragment;

import galvinex.com.common.base.MenuProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


public final class ZakatCalculateFragment extends BaseSecondaryFragment implements MenuProvider {
   /**
    * Record being edited, taken from the "zakat" argument; null when a new calculation is started.
    * In saveZakat its presence decides whether values are updated or inserted.
    */
   private ZakatIndex index;
   /**
    * Set in onViewCreated together with provider; every accessor below throws if either is read
    * before that.
    */
   public ZakatAdapter adapter;
   public ZakatInitializer provider;
   /**
    * Views found under the root, keyed by view id; emptied in onDestroyView.
    */
   private HashMap _$_findViewCache;
   public static final ZakatCalculateFragment.Factory factory = new ZakatCalculateFragment.Factory(null);

   @Override
   public int getMenuId() {
      return R.menu.zakat_save;
   }

   /**
    * Adds getWorth over the sub-items of every ZakatGroup in the adapter data and skips entries
    * that are not groups; with no items the result is 0.
    */
   public final float getTotalValue() {
      ZakatAdapter adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      float total = 0.0F;
      for (Object item : adapter.getData()) {
         if (item instanceof ZakatGroup) {
            for (ZakatItem it : ((ZakatGroup) item).getSubItems()) {
               total += it.getWorth();
            }
         }
      }
      return total;
   }

   public final ZakatInitializer getProvider() {
      ZakatInitializer provider = this.provider;
      if (provider != null) {
         return provider;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("provider");
         throw null;
      }
   }

   public final ZakatAdapter getAdapter() {
      ZakatAdapter adapter = this.adapter;
      if (adapter != null) {
         return adapter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
   }

   /**
    * Gives the currency to both the provider and the adapter, rebinds every row through
    * notifyDataSetChanged, then updates the currency label.
    */
   public final void setCurrency(String currency) {
      Intrinsics.checkNotNullParameter(currency, "c");
      ZakatInitializer provider = this.provider;
      if (provider == null) {
         Intrinsics.throwUninitializedPropertyAccessException("provider");
         throw null;
      }
      provider.setCurrency(currency);
      ZakatAdapter adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      adapter.setCurrency(currency);
      adapter.notifyDataSetChanged();
      TextView textCurrency = (TextView) this._$_findCachedViewById(R.id.text_currency);
      Intrinsics.checkNotNullExpressionValue(textCurrency, "text_currency");
      textCurrency.setText(currency);
   }

   /**
    * Makes sure a ZakatIndex row exists, writes one ZakatValue per item, then stores the summed
    * worth on the index, posts a ZakatModifiedEvent and pops the fragment.
    */
   public final void saveZakat() {
      ZakatIndex index = this.index;
      if (index == null) {
         index = new ZakatIndex();
      }

      if (index == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Long id;
      // A fresh index has no id until save() inserts it; the id returned here is what new values
      // reference through idx.
      if (index.getAAId() == null) {
         id = index.save();
      } else {
         id = index.getAAId();
      }

      ZakatAdapter adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      float total = 0.0F;
      // parent counts only ZakatGroup entries, so it matches the group positions used by
      // buildGroups; child restarts at 0 for each group. For example, the second item of the third
      // group is written as parent 2, child 1.
      int parent = 0;
      for (Object item : adapter.getData()) {
         if (item instanceof ZakatGroup) {
            Iterable<ZakatItem> subItems = ((ZakatGroup) item).getSubItems();
            Intrinsics.checkNotNullExpressionValue(subItems, "item.subItems");
            int child = 0;
            for (ZakatItem it : subItems) {
               total += it.getWorth();
               // Checks the field, not the local: with an index from the arguments, rows are
               // updated by matching idx, parent and child, so only rows that already match are
               // touched; a newly created index leads to inserts instead.
               if (this.index != null) {
                  Set set = (new Update(ZakatValue.class)).set("valuee = ?, unit = ?", new Object[]{it.getValue(), it.getUnit()});
                  Object[] args = new Object[]{this.index.getAAId(), parent, child};
                  set.where("idx = ? and parent = ? and child = ?", args).execute();
                  this.log("update: " + parent + ", " + child + ", " + it.getValue());
               } else if (id != null) {
                  (new ZakatValue(parent, child, it.getValue(), it.getUnit(), id)).save();
                  this.log("add: " + parent + ", " + child + ", " + it.getValue());
               }

               ++child;
            }
            ++parent;
         }
      }

      index.setTotal(total);
      (new Update(ZakatIndex.class)).set("total = ?", new Object[]{total}).where("Id = ?", new Object[]{id}).execute();
      // Listeners receive the index with its new total before the fragment is popped.
      EventBus.getDefault().post(new ZakatModifiedEvent(index));
      this.pop();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The save action runs saveZakat and consumes the event; any other item goes to the
      // superclass.
      if (item != null && item.getItemId() == R.id.save) {
         saveZakat();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view;
      if (inflater != null) {
         view = inflater.inflate(R.layout.fragment_zakat_recyclerview, container, false);
      } else {
         view = null;
      }

      // The inflated view, or null when no inflater is given, is passed through attachToSwipeBack.
      return this.attachToSwipeBack(view);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // Created before anything else because the currency read below and the click handlers all
      // use the provider.
      this.provider = new ZakatInitializer(context);
      RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      Context layoutContext = this.getContext();
      recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, LinearLayoutManager.VERTICAL, false));
      // A missing "zakat" argument leaves index null, so values stays null and buildGroups falls
      // back to the default item lists.
      this.index = (ZakatIndex) this.getArguments().getSerializable("zakat");
      List values = null;
      if (this.index != null) {
         From query = (new Select()).from(ZakatValue.class);
         Object[] args = new Object[1];
         if (this.index == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         args[0] = this.index.getAAId();
         values = query.where("idx = ?", args).execute();
      }

      ZakatInitializer provider = this.provider;
      if (provider == null) {
         Intrinsics.throwUninitializedPropertyAccessException("provider");
         throw null;
      }
      // Read once here for the adapter and the label; later changes go through setCurrency.
      final String currency = provider.getCurrency();
      List<ZakatGroup> groups = this.buildGroups(values);
      this.adapter = new ZakatAdapter(groups, currency);
      recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      ZakatAdapter adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      recyclerView.setAdapter(adapter);
      TextView textCurrency = (TextView) this._$_findCachedViewById(R.id.text_currency);
      Intrinsics.checkNotNullExpressionValue(textCurrency, "text_currency");
      textCurrency.setText(currency);
      ((TextView) this._$_findCachedViewById(R.id.text_currency)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Preselects the current currency in the dialog; when none of the entries matches, the
            // first one stays checked.
            final String[] currencies = ZakatCalculateFragment.this.getProvider().getCurrencies();
            int checked = 0;
            for (int position = 0; position < currencies.length; position++) {
               if (Intrinsics.areEqual((Object) ZakatCalculateFragment.this.getProvider().getCurrency(), (Object) currencies[position])) {
                  checked = position;
                  break;
               }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(ZakatCalculateFragment.this.getContext());
            builder.setSingleChoiceItems(currencies, checked, new DialogInterface.OnClickListener() {
               @Override
               public final void onClick(DialogInterface it, int which) {
                  // Picking an entry applies it through setCurrency and closes the dialog at once.
                  String c = currencies[which];
                  ZakatCalculateFragment.this.setCurrency(c);
                  it.dismiss();
               }
            });
            builder.show();
         }
      });
      ((ImageView) this._$_findCachedViewById(R.id.btn_reset)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ZakatCalculateFragment.this.getAdapter().reset();
         }
      });
      ((TextView) this._$_findCachedViewById(R.id.btn_calculate)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The total comes from getTotalValue and the threshold from the provider; for example,
            // a total of 1000 at or above the threshold gives 25 due, while below it gives 0.
            float amount = ZakatCalculateFragment.this.getTotalValue();
            float hawl = ZakatCalculateFragment.this.getProvider().getThreshold();
            AlertDialog.Builder builder = new AlertDialog.Builder(ZakatCalculateFragment.this.getContext());
            // 2.5% is due only when the total reaches the threshold
            String message = ZakatCalculateFragment.this.getContext().getString(R.string.zakat_calculation, new Object[]{amount, amount < hawl ? 0.0F : amount * 0.025F});
            builder.setMessage(message);
            builder.show();
         }
      });
   }

   /**
    * Creates one ZakatGroup per zakat_parent title. Without stored values each group gets its item
    * titles from the children array at the same position, so children needs at least as many
    * entries as there are parent titles. With stored values the groups start empty and each value
    * is placed by its parent index, its title looked up by its child index; an index outside the
    * arrays throws.
    */
   public final List<ZakatGroup> buildGroups(List<ZakatValue> values) {
      ArrayList<ZakatGroup> groups = new ArrayList<>();
      String[][] children = new String[][]{this.getResources().getStringArray(R.array.zakat_group_money), this.getResources().getStringArray(R.array.zakat_group_gold), this.getResources().getStringArray(R.array.zakat_group_silver), this.getResources().getStringArray(R.array.zakat_group_investments), this.getResources().getStringArray(R.array.zakat_group_properties), this.getResources().getStringArray(R.array.zakat_group_business), this.getResources().getStringArray(R.array.zakat_group_other), this.getResources().getStringArray(R.array.zakat_group_algri), this.getResources().getStringArray(R.array.zakat_group_cattle), this.getResources().getStringArray(R.array.zakat_group_stones), this.getResources().getStringArray(R.array.zakat_group_payables)};
      ArrayList[] childrenValues = new ArrayList[]{null, new ArrayList<GoldRate>(Arrays.asList(new GoldRate[]{new GoldRate("Gold 24 carat", 132.4F), new GoldRate("Gold 22 carat", 89.6F), new GoldRate("Gold 18 carat", 76.8F)}))};
      String[] parents = this.getResources().getStringArray(R.array.zakat_parent);
      Intrinsics.checkNotNullExpressionValue(parents, "resources.getStringArray(R.array.zakat_parent)");
      if (values == null) {
         int idx = 0;
         // idx advances together with the loop, pairing the n-th parent title with the n-th
         // children array.
         for (String groupTitle : parents) {
            Intrinsics.checkNotNullExpressionValue(groupTitle, "it");
            String[] childs = children[idx++];
            Intrinsics.checkNotNullExpressionValue(childs, "children[i++]");
            groups.add(new ZakatGroup(groupTitle, childs));
         }
      } else {
         for (String groupTitle : parents) {
            Intrinsics.checkNotNullExpressionValue(groupTitle, "it");
            groups.add(new ZakatGroup(groupTitle));
         }

         // Values are appended in the order the query returned them, so item order within a group
         // follows the rows, not the child index.
         for (ZakatValue value : values) {
            int idx = value.getParent();
            String[] child = children[idx];
            Intrinsics.checkNotNullExpressionValue(child, "children[i]");
            ZakatGroup group = groups.get(idx);
            String title = child[value.getChild()];
            Intrinsics.checkNotNullExpressionValue(title, "child[it.child]");
            group.addSubItem(new ZakatItem(title, value.getValue(), null, value.getUnit()));
         }
      }

      return groups;
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Looks a view up under the current root once and keeps it for later calls; while there is no
    * root view it returns null and stores nothing. A view that was not found is looked up again
    * next time.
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
      // Dropping the cache after the view is destroyed keeps lookups from returning views of the
      // old hierarchy once the view is recreated.
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   public static final class Factory {
      /**
       * Stores the index under the "zakat" key that onViewCreated reads; passing null starts a new
       * calculation.
       */
      public final ZakatCalculateFragment newInstance(ZakatIndex index) {
         ZakatCalculateFragment fragment = new ZakatCalculateFragment();
         Bundle bundle = new Bundle();
         bundle.putSerializable("zakat", index);
         fragment.setArguments(bundle);
         return fragment;
      }

      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
