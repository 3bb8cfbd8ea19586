/*
 * Checks what happens when the local backend refuses a premium code on activation: an error toast
 * appears and no code is stored. The host activity class is read from the launched intent rather
 * than named. The page is taken as the fragment manager's first fragment, so the test needs
 * launchTerminal to put that fragment first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A premium code the server refuses is not kept. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCodeTest {
    @Test
    public void aRefusedCodeIsNotKept() throws Exception {
        BackendServer.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        PremiumCodeFragment.Companion.launchTerminal(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        // The unchecked cast lets Robolectric build whichever FragmentActivity subclass the intent
        // names.
        FragmentActivity host = (FragmentActivity) Robolectric.buildActivity(
                (Class<? extends FragmentActivity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PremiumCodeFragment page = (PremiumCodeFragment) host.getSupportFragmentManager().getFragments().get(0);
        EditText value = page.getView().findViewById(R.id.premium_code_value);

        value.setText("MPLUS-0000-FAKE");
        page.getView().findViewById(R.id.premium_code_active_btn).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This premium code is not valid.", ShadowToast.getTextOfLatestToast());
        // A new AccessChecker reads the stored value, so an empty string here shows that nothing
        // was saved for the refused code.
        assertEquals("", new AccessChecker(app).getPremiumCode());
    }

    /**
     * Polls up to 100 rounds, and each round advances the main looper 100 ms and then sleeps 100
     * ms, about ten seconds of real time in all. The closing assertion fails with "timed out" when
     * the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertFalse("timed out", !done.getAsBoolean());
    }
}
