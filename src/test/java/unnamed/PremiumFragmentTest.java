/*
 * Opens the premium screen on the terminal host through PremiumFragment's own launcher and checks
 * that the yearly plan's label ends in "/year". It then presses the subscribe button. The test
 * expects the host to finish while AccessChecker still reports no purchase and no active
 * subscription. No backend server is started for this test.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galvinex.terminal.TerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The me tab's premium screen shows the store's plans; nothing is paid, so subscribing closes it
 * with the user still unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumFragmentTest {

    @Test
    public void subscribingLeavesTheUserUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        PremiumFragment.Companion.launch(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        FragmentActivity host = Robolectric.buildActivity(TerminalActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PremiumFragment premium = (PremiumFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The lookup searches from the yearly selection view, so it gets that plan's content view
        // rather than the first view in the page with this id.
        TextView yearly = premium.getView().findViewById(R.id.premium_selection_yearly)
                .findViewById(R.id.premium_selection_content);
        assertTrue(yearly.getText().toString(), yearly.getText().toString().endsWith("/year"));

        premium.getView().findViewById(R.id.premium_go_premium).performClick();
        // Idling lets the work posted by the click run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        assertFalse(new AccessChecker(app).isPurchased());
        assertFalse(new AccessChecker(app).isSubscriptionActive());
    }
}
