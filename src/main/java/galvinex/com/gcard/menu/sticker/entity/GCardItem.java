package galvinex.com.gcard.menu.sticker.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A frame or sticker for the greeting card: its image path (a URL, or "assets://folder/name" for
 * one shipped with the app), its type, its sub type (the sticker group) and whether it is free.
 */
@Table(name = "GCardItem")
public final class GCardItem extends Model {
   public static final Companion Companion = new Companion();

   @Column(name = "path", unique = true)
   private String path;
   @Column(name = "type")
   private int type;
   @Column(name = "subType")
   private int subType;
   @Column(name = "mode")
   private int mode;

   public GCardItem() {
   }

   public GCardItem(String path, int type) {
      this.path = path;
      this.type = type;
   }

   public String getPath() {
      return path;
   }

   public int getType() {
      return type;
   }

   public static final class Companion {
      private Companion() {
      }

      public int getTYPE_FRAME() {
         return 1;
      }

      public int getTYPE_STICKER() {
         return 2;
      }

      public int getMODE_FREE() {
         return 0;
      }
   }
}
