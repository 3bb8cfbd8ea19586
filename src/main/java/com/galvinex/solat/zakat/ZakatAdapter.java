/*
 * Flattens the groups into one list, each group followed by its items, and marks every group
 * expanded. convert binds group rows to an expand or collapse toggle and item rows to an EditText.
 * That field's watcher writes the parsed amount straight into its ZakatItem. The currency label is
 * read when a row is bound. reset zeroes the amounts in place and rebinds every row.
 */
package com.galvinex.solat.zakat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galvinex.solat.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The calculator's rows: each group's title, then its asset lines, where the amounts are typed.
 * Tapping a group title hides or shows its lines.
 */
public class ZakatAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
   /**
    * Read only in convert: a change through setCurrency appears on rows bound after it, since no
    * notify happens there.
    */
   private String currency;

   public ZakatAdapter(List<ZakatGroup> groups, String currency) {
      super(new ArrayList<MultiItemEntity>());
      this.currency = currency;
      addItemType(ZakatGroup.TYPE, R.layout.item_zakat_group);
      addItemType(ZakatItem.TYPE, R.layout.item_zakat_item);
      for (ZakatGroup group : groups) {
         mData.add(group);
         // A group with no sub items adds only its title row.
         if (group.getSubItems() != null) {
            mData.addAll(group.getSubItems());
         }
         // The flag matches the list built above, where each group's items already follow it.
         group.setExpanded(true);
      }
   }

   public void setCurrency(String currency) {
      this.currency = currency;
   }

   /** Clears every amount. */
   public void reset() {
      for (MultiItemEntity entity : mData) {
         // Walks the groups rather than the rows, so items hidden under a collapsed group are
         // cleared too.
         if (entity instanceof ZakatGroup && ((ZakatGroup) entity).getSubItems() != null) {
            for (ZakatItem item : ((ZakatGroup) entity).getSubItems()) {
               item.setValue(0f);
            }
         }
      }
      notifyDataSetChanged();
   }

   @Override
   protected void convert(final BaseViewHolder helper, MultiItemEntity entity) {
      if (entity instanceof ZakatGroup) {
         final ZakatGroup group = (ZakatGroup) entity;
         helper.setText(R.id.title, group.getTitle());
         helper.itemView.setOnClickListener(v -> {
            // The position is looked up at click time because rows shift as groups above expand or
            // collapse; the position at bind time could be out of date.
            int position = mData.indexOf(group);
            if (group.isExpanded()) {
               collapse(position);
            } else {
               expand(position);
            }
         });
         return;
      }
      final ZakatItem item = (ZakatItem) entity;
      helper.setText(R.id.title, item.getTitle());
      helper.setText(R.id.text_currency, currency);
      EditText valueView = (EditText) helper.getView(R.id.value);
      // A recycled view keeps the previous item's watcher in its tag. That watcher must be removed
      // before setText, or the new text would be written into the earlier item.
      TextWatcher old = (TextWatcher) valueView.getTag();
      if (old != null) {
         valueView.removeTextChangedListener(old);
      }
      // Zero shows as an empty field, and an empty field parses back to 0, so the two agree.
      valueView.setText(item.getValue() == 0f ? "" : String.valueOf(item.getValue()));
      TextWatcher watcher = new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            try {
               // For example, "12.5" stores 12.5, while text that is not a number, such as a lone
               // ".", stores 0.
               item.setValue(s.length() == 0 ? 0f : Float.parseFloat(s.toString()));
            } catch (NumberFormatException e) {
               item.setValue(0f);
            }
         }
      };
      valueView.addTextChangedListener(watcher);
      // Kept in the tag so that the next bind of this view can remove it.
      valueView.setTag(watcher);
   }
}
