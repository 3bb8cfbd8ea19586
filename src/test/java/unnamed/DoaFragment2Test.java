/*
 * Opens DoaFragment2 twice in TerminalActivity against the backend and, each time, checks the tab
 * header and the secondary list. The loop runs the same assertions on both opens and puts the open
 * index in the list-size message, so a failure shows which pass broke. Each pass waits 20 steps of
 * a real 100 ms sleep plus a 100 ms looper advance, about two seconds, before reading any view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvinex.solat.R;
import com.galvinex.terminal.TerminalActivity;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The doa tab, opened from the feature grid, shows one tab per doa type from the backend and the
 * titles of the first type's doas; opened again, it shows them once more from what it kept.
 */
@RunWith(RobolectricTestRunner.class)
public class DoaFragment2Test {

    @Test
    public void showsTheDoasByType() throws Exception {
        BackendServer.startOnce();
        // The second pass builds a new activity; it must show the same three tabs and two doas as
        // the first.
        for (int open = 0; open < 2; open++) {
            TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), DoaFragment2.class, null, 0);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }

            LinearLayout tabs = activity.findViewById(R.id.doa_header_ll);
            // Three tabs means three doa types, read in order below as Daily, Soul and Family.
            assertEquals(3, tabs.getChildCount());
            assertEquals("Daily", label(tabs, 0));
            assertEquals("Soul", label(tabs, 1));
            assertEquals("Family", label(tabs, 2));
            ListView doas = activity.findViewById(R.id.doa_secondary_list);
            // getChildCount counts the row views laid out, so both doas must be on screen, not
            // merely in the adapter.
            assertEquals("open " + open, 2, doas.getChildCount());
            assertEquals("Before Sleeping", ((TextView) doas.getChildAt(0).findViewById(R.id.doa_item_title)).getText().toString());
            assertEquals("Thanks for a Meal", ((TextView) doas.getChildAt(1).findViewById(R.id.doa_item_title)).getText().toString());
        }
    }

    private static String label(LinearLayout tabs, int index) {
        // Reads the label inside the tab view at the given index; an index past the last tab makes
        // getChildAt return null and this throws.
        return ((TextView) tabs.getChildAt(index).findViewById(R.id.item_doa_head_label)).getText().toString();
    }
}
