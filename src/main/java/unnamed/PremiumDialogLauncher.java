/*
 * Contract for showing a premium prompt from an activity and reporting the result through a
 * PremiumCallback.
 */
package unnamed;

import android.app.Activity;

public interface PremiumDialogLauncher {
   void show(Activity activity, PremiumCallback callback);
}
