package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import galvinex.com.common.base.BaseTerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A premium code counts only when the server issued it; then it is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCodeTest {
    @Test
    public void onlyAnIssuedCodeIsKept() throws Exception {
        BackendServer.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        PremiumCodeFragment.Companion.launchTerminal(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        FragmentActivity host = (FragmentActivity) Robolectric.buildActivity(
                (Class<? extends FragmentActivity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PremiumCodeFragment page = (PremiumCodeFragment) host.getSupportFragmentManager().getFragments().get(0);
        EditText value = page.getView().findViewById(R.id.premium_code_value);

        value.setText("MPLUS-0000-FAKE");
        page.getView().findViewById(R.id.premium_code_active_btn).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This premium code is not valid.", ShadowToast.getTextOfLatestToast());
        assertEquals("", new AccessChecker(app).getPremiumCode());

        value.setText("MPLUS-7Q4K-2027");
        page.getView().findViewById(R.id.premium_code_active_btn).performClick();
        waitFor(() -> !new AccessChecker(app).getPremiumCode().isEmpty());
        AccessChecker checker = new AccessChecker(app);
        assertEquals("2027-12-31 23:59:59", checker.getPremiumCodeExpiredTime());
        // Premium while the code runs (until the end of 2027).
        assertEquals(System.currentTimeMillis() < 1830297599000L, checker.isSubscribed());
        assertEquals(PremiumCodeFragment2.class.getName(),
                shadowOf(app).getNextStartedActivity().getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
        assertTrue(host.isFinishing());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertFalse("timed out", !done.getAsBoolean());
    }
}
