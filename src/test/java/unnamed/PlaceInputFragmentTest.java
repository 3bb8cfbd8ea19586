/*
 * Takes the settings path that turns automatic location off, searches a place by name against the
 * local BackendServer and picks the first suggestion. The home activity stays alive across the
 * settings and search screens, so its board can be checked once the choice takes effect. Each
 * screen is built by hand from the intent the previous one started. waitFor polls a condition with
 * looper idling and real sleeps for up to about ten seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import com.galvinex.solat.storage.GeneralStorage;
import com.galvinex.terminal.TerminalActivity;
import galvinex.com.mplus.HomepageActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings, automatic location off, opens the place search: a typed name gets the places named so,
 * and the one picked is stored and named on the home board, whose times are then that place's.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceInputFragmentTest {

    @Test
    public void aPlacePickedInSettingsIsShownOnTheBoard() throws Exception {
        BackendServer.startOnce();
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        TerminalActivity.Companion.start(home, SettingsFragment.class);
        Activity settings = Robolectric.buildActivity(TerminalActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The switch click is expected to start the place search, which is taken from the settings
        // activity's shadow below.
        settings.findViewById(R.id.setting_auto_switch).performClick();

        Activity search = Robolectric.buildActivity(TerminalActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        AutoCompleteTextView place = search.findViewById(R.id.autoPlaceTv);
        place.requestFocus();
        place.setText("Kuala Lumpur");
        // Suggestions arrive from the server asynchronously, so the adapter is polled until it
        // holds at least one.
        waitFor(() -> place.getAdapter().getCount() > 0);
        assertEquals("Kuala Lumpur, Kuala Lumpur, Malaysia", place.getAdapter().getItem(0));
        place.showDropDown(); // Robolectric's windows report themselves gone, so the view doesn't open its list itself
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // Picking row 0 selects the first suggestion, the one checked above.
        shadowOf(rows).performItemClick(0);

        TextView next = home.findViewById(R.id.text_time); // empty until the board has times
        // The lambda reads the view on each call; "--" counts as not loaded yet, like empty text.
        BooleanSupplier timesShown = () -> next.getText().length() > 0 && !next.getText().toString().equals("--");
        waitFor(timesShown);
        // waitFor returns silently on timeout, so the condition is asserted again here.
        assertTrue(timesShown.getAsBoolean());
        assertEquals(" - Kuala Lumpur", ((TextView) home.findViewById(R.id.text_location)).getText().toString());
        assertEquals(3.139, new GeneralStorage(home).getLastKnownLocation().getLatitude(), 0.001);
    }

    /**
     * Stops as soon as done is true, otherwise after 100 steps of about 100 ms each; it never
     * fails by itself.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
