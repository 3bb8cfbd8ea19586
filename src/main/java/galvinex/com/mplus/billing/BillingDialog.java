package galvinex.com.mplus.billing;

import android.app.Activity;

import unnamed.GoPremiumDialog;
import unnamed.PremiumCallback;
import unnamed.PremiumDialogLauncher;

/**
 * The go-premium prompt over a screen (the app's GoPremiumDialog, with its default title and
 * message); tells the caller, once it is closed, whether the user went premium.
 */
public class BillingDialog implements PremiumDialogLauncher {
    @Override
    public void show(Activity activity, PremiumCallback callback) {
        new GoPremiumDialog(activity, 0, 0, 6, null).showWithCallback(callback);
    }
}
