/*
 * Delivers a result to a callback on the Handler's thread. handleResult checks result.a(). If true
 * it posts result.a to the callback's b, otherwise it posts result.b to its a. Both deliveries are
 * queued with Handler.post rather than run inline.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

class FontResultDispatcher {
   private final c70.c callback;
   private final Handler handler;

   FontResultDispatcher(c70.c callback, Handler handler) {
      this.callback = callback;
      this.handler = handler;
   }

   private void dispatchFailure(final int reason) {
      // The Runnable captures this local copy of the callback.
      final c70.c callback = this.callback;
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            callback.a(reason);
         }
      });
   }

   private void dispatchFontLoaded(final Typeface typeface) {
      final c70.c callback = this.callback;
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            callback.b(typeface);
         }
      });
   }

   void handleResult(z60.e result) {
      if (result.a()) {
         this.dispatchFontLoaded(result.a);
      } else {
         this.dispatchFailure(result.b);
      }
   }
}
