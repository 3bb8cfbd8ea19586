/*
 * Builds a plain Activity and shows a GoPremiumDialog with a title resource and an expired-text
 * resource. It idles the looper so results posted there, such as the billing answer, are applied.
 * It checks the title, the message and the monthly price text, then presses go-premium. After that
 * the dialog must be closed while AccessChecker still reports nothing purchased.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.galvinex.solat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The go-premium dialog shows its title and message with the store's prices once billing has
 * answered; nothing is paid, so subscribing leaves the user unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class GoPremiumDialogTest {

    @Test
    public void showsItsTextsAndPrices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoPremiumDialog dialog = new GoPremiumDialog(activity, R.string.str_tawaf_premium_ad_title,
                R.string.str_tawaf_premium_ad_expired_text);
        dialog.showWithCallback(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.str_tawaf_premium_ad_title),
                ((TextView) dialog.findViewById(R.id.premium_title)).getText().toString());
        assertEquals(activity.getString(R.string.str_tawaf_premium_ad_expired_text),
                ((TextView) dialog.findViewById(R.id.premium_msg)).getText().toString());
        TextView monthly = dialog.findViewById(R.id.premium_selection_monthly).findViewById(R.id.premium_selection_content);
        // Only the "/month" suffix is checked because the price itself comes from billing; the
        // text is also the failure message so the actual value shows.
        assertTrue(monthly.getText().toString(), monthly.getText().toString().endsWith("/month"));

        dialog.findViewById(R.id.premium_go_premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing go-premium must close the dialog, yet no payment completes, so isPurchased
        // stays false.
        assertFalse(dialog.isShowing());
        assertFalse(new AccessChecker(activity).isPurchased());
    }
}
