package galvinex.com.mplus.billing;

import android.app.Activity;
import android.app.AlertDialog;

import galvinex.com.news.R;

import unnamed.PremiumCallback;
import unnamed.PremiumDialogLauncher;
import unnamed.PremiumPrefs;

/**
 * The go-premium prompt over a screen; tells the caller, once it is closed, whether the user is
 * premium now.
 */
public class BillingDialog implements PremiumDialogLauncher {
    @Override
    public void show(Activity activity, PremiumCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.go_premium)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(dialog -> callback.onResult(new PremiumPrefs(activity).isAdDisabled()))
                .show();
    }
}
