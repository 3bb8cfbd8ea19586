/*
 * Lists the free items of one type from the local GCardItem table for the shared sticker row.
 * StickerItemFactory creates the fragment with its type and sub type in the arguments, and
 * loadItems reads them back to choose its query.
 */
package galvinex.com.gcard.menu.sticker;

import android.os.Bundle;

import com.activeandroid.query.Select;

import galvinex.com.gcard.menu.sticker.entity.GCardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The free frames or stickers stored from the server, of one type, and of one sub type when one is
 * given.
 */
public class BaseServerStickerMenuFragment extends BaseStickerMenuFragment {
   public static final StickerItemFactory Companion = new StickerItemFactory();
   /**
    * Marks "no sub type filter". It is also the value read when the argument is missing.
    */
   private static final int ANY_SUB_TYPE = -1;

   @Override
   public ArrayList<GCardItem> loadItems() {
      int type = getArguments().getInt("type");
      int subType = getArguments().getInt("subType", ANY_SUB_TYPE);
      // When no sub type is given, the type and free-mode filter alone is used. Otherwise subType
      // must also match, so the same type can be split into groups.
      List<GCardItem> items = subType == ANY_SUB_TYPE
            ? new Select().from(GCardItem.class).where("type = ? and mode = ?", type, GCardItem.Companion.getMODE_FREE()).execute()
            : new Select().from(GCardItem.class).where("type = ? and subType = ? and mode = ?", type, subType, GCardItem.Companion.getMODE_FREE()).execute();
      return new ArrayList<>(items);
   }

   public static final class StickerItemFactory {
      private StickerItemFactory() {
      }

      public BaseServerStickerMenuFragment newInstance(int type) {
         // Stores the sentinel explicitly, so loadItems takes the query without a sub type.
         return newSubTypeInstance(type, ANY_SUB_TYPE);
      }

      public BaseServerStickerMenuFragment newSubTypeInstance(int type, int subType) {
         BaseServerStickerMenuFragment fragment = new BaseServerStickerMenuFragment();
         Bundle args = new Bundle();
         args.putInt("type", type);
         args.putInt("subType", subType);
         fragment.setArguments(args);
         return fragment;
      }
   }
}
