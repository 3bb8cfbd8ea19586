/*
 * Premium upsell dialog. The constructor reads a style number from AdConfig, tracks a "show"
 * event, picks one of two layouts, sets the title and message, and wires the invite and close
 * buttons. It also hands the root view to PremiumViewHelper together with a DismissAction.
 * showWithCallback lets the helper decide when to show, passing it a show action and a result
 * action. onStop releases the helper.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class GoPremiumDialog extends Dialog {
   private final Activity activity;
   private final PremiumViewHelper popup;

   public GoPremiumDialog(Activity context, int buyTitle, int buyMessage) {
      super(context, 2131886398);
      this.activity = context;
      int theme = new AdConfig().getInt(AdConfig.RemoteConfigKey.goPremiumStyle());
      GoPremiumTracker.INSTANCE.track(context, "show");
      // Style 1 selects the first layout; any other value selects the second.
      int layout = theme == 1 ? 2131492963 : 2131492964;
      this.setContentView(layout);
      this.setCanceledOnTouchOutside(true);
      final ViewGroup rootView = (ViewGroup)this.findViewById(2131297167);
      final TextView titleText = (TextView)this.findViewById(2131297174);
      titleText.setText(buyTitle);
      final TextView messageText = (TextView)this.findViewById(2131297165);
      messageText.setText(buyMessage);
      this.popup = new PremiumViewHelper(context, rootView, "GoPremiumPopup", theme, new DismissAction());
      // The invite button tracks an "invite" event and shares the root view through InviteHelper,
      // ignoring the outcome.
      rootView.findViewById(2131297164).setOnClickListener(view -> invite(this, rootView, view));
      rootView.findViewById(2131297158).setOnClickListener(view -> dismissOnClick(this, view));
   }

   // Bit 2 of the mask selects the default title, bit 4 the default message.
   public GoPremiumDialog(Activity activity, int buyTitle, int buyMessage, int mask, DefaultConstructorMarker marker) {
      this(activity, (mask & 2) != 0 ? 2131820747 : buyTitle, (mask & 4) != 0 ? 2131820746 : buyMessage);
   }

   private static final void invite(GoPremiumDialog dialog, ViewGroup rootView, View view) {
      GoPremiumTracker.INSTANCE.track(dialog.activity, "invite");
      InviteHelper.instance.shareWithView(dialog.activity, rootView, "Dialog", new StatusCallback() {
         @Override
         public void onStatusChanged(boolean success, String message) {
            // The invite result is not used here.
         }
      });
   }

   private static final void dismissOnClick(GoPremiumDialog dialog, View view) {
      dialog.dismiss();
   }

   /**
    * Any exception from Dialog.show is swallowed, so a failed show leaves the dialog hidden and
    * the caller is not told.
    */
   private static final void showSafely(GoPremiumDialog dialog) {
      try {
         dialog.callSuperShow();
      } catch (Exception e) {
      }
   }

   /**
    * The callback is optional; the dialog is dismissed whether or not one is given.
    */
   private static final void dismissWithCallback(PremiumCallback callback, GoPremiumDialog dialog, boolean result) {
      if (callback != null) {
         callback.onResult(result);
      }
      dialog.dismiss();
   }

   public void showWithCallback(final PremiumCallback closeCallback) {
      this.popup.show(() -> showSafely(this), result -> dismissWithCallback(closeCallback, this, result));
   }

   @Override
   protected void onStop() {
      super.onStop();
      Logger2.log("GoPremiumDialog", "onStop");
      this.popup.release();
   }

   /**
    * Static helpers cannot call super.show themselves, so this wrapper gives showSafely access to
    * Dialog.show.
    */
   private void callSuperShow() {
      super.show();
   }

   /**
    * Given to PremiumViewHelper as a one-argument Kotlin function; whatever Boolean it receives,
    * it only dismisses the dialog.
    */
   private final class DismissAction extends Lambda implements Function1 {
      DismissAction() {
         super(1);
      }

      @Override
      public Object invoke(Object result) {
         dismissDialog((Boolean) result);
         return Unit.INSTANCE;
      }

      public final void dismissDialog(boolean result) {
         GoPremiumDialog.this.dismiss();
      }
   }
}
