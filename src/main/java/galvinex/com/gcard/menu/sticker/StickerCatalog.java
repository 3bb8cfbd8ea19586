package galvinex.com.gcard.menu.sticker;

import android.content.Context;

import galvinex.com.gcard.R;

import java.util.Arrays;
import java.util.List;

/**
 * The sticker sub types (groups) by name in English, Indonesian and Malay. A sub type's id is its
 * place in the list, from 1; the lists of the three languages keep the same order.
 */
public final class StickerCatalog {
   private final Context context;

   public StickerCatalog(Context context) {
      this.context = context;
   }

   public List<String> getSubTypes(String lang) {
      return Arrays.asList(context.getResources().getStringArray(namesOf(lang)));
   }

   /** The id of a sub type named in any of the languages; 0 for an unknown name. */
   public int getSubTypeId(String name) {
      for (String lang : new String[]{"en", "id", "ms"}) {
         int index = getSubTypes(lang).indexOf(name);
         if (index >= 0) {
            return index + 1;
         }
      }
      return 0;
   }

   private static int namesOf(String lang) {
      if ("id".equals(lang)) {
         return R.array.gcard_sticker_sub_types_id;
      }
      return "ms".equals(lang) ? R.array.gcard_sticker_sub_types_ms : R.array.gcard_sticker_sub_types_en;
   }
}
