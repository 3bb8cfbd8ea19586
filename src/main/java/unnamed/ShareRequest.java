/*
 * Pairs a bitmap with a ShareSource value; both are set once in the constructor and never
 * reassigned.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ShareRequest {
   private final Bitmap bitmap;

   private final ShareRequest.ShareSource source;

   public ShareRequest(Bitmap bm, ShareRequest.ShareSource from) {
      super();
      this.bitmap = bm;
      this.source = from;
   }

   public static enum ShareSource {
      EDIT_POST,
      FEED,
      EDIT_SHARE;
   }
}
