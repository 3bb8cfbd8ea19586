package com.galvinex.solat.zakat;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A kind of asset (money, gold, ...) holding its asset lines.
 */
public class ZakatGroup extends AbstractExpandableItem<ZakatItem> implements MultiItemEntity {
   public static final int TYPE = 0;

   private final String title;

   public ZakatGroup(String title) {
      this.title = title;
   }

   /** A group with one empty line per child title. */
   public ZakatGroup(String title, String[] children) {
      this(title);
      for (String child : children) {
         addSubItem(new ZakatItem(child, 0f, null, 0));
      }
   }

   public String getTitle() {
      return title;
   }

   @Override
   public int getLevel() {
      return 0;
   }

   @Override
   public int getItemType() {
      return TYPE;
   }
}
