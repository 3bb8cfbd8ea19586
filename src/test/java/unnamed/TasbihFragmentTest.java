/*
 * Exercises the tasbih counter through its host activity under Robolectric. The test opens the
 * fragment, taps the bead 34 times, and checks the three counters on screen and the stored total.
 * It then picks the first entry of the bottom menu popup and checks that the screen and the store
 * are back at zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvinex.solat.R;
import com.galvinex.terminal.TerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tasbih counter, opened from the feature grid: taps on the bead count up and the round count
 * starts again after 33; reset in the bottom menu clears the count.
 */
@RunWith(RobolectricTestRunner.class)
public class TasbihFragmentTest {

    @Test
    public void tapsCountAndWrapTheRoundAndResetClears() {
        // Under Robolectric, start launches nothing: the intent is only recorded. The test takes
        // it back with getNextStartedActivity and builds the activity from it, and setup runs
        // create, start and resume so the views exist before they are looked up.
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), TasbihFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        TextView bead = activity.findViewById(R.id.total_count_tv);
        TextView count = activity.findViewById(R.id.count_tv);
        for (int i = 0; i < 34; i++) {
            bead.performClick();
        }

        // Worked through 34 taps: the total reads 34, the round counter has passed 33 once and
        // restarted at 1 (34 − 33), and the round label reads 33.
        assertEquals("34", bead.getText().toString());
        assertEquals("1", count.getText().toString());
        assertEquals("33", ((TextView) activity.findViewById(R.id.count_round_tv)).getText().toString());
        // A fresh TasbihStorage reads the total back, so the test fails if the count was only
        // shown and never saved.
        assertEquals(34, new TasbihStorage(activity).totalCount());

        // Clicking the menu item opens a PopupWindow, which Robolectric keeps as the latest popup.
        // Its first icon must be labelled Reset before it is clicked.
        shadowOf(activity).clickMenuItem(R.id.menu_items);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = menu.getContentView().findViewById(R.id.bottom_menu_icon_group);
        TextView reset = items.getChildAt(0).findViewById(R.id.item_bottom_menu_label);
        assertEquals("Reset", reset.getText().toString());
        items.getChildAt(0).performClick();

        // The reset item must also dismiss the popup, not just clear the counts.
        assertFalse(menu.isShowing());
        assertEquals("0", bead.getText().toString());
        assertEquals("0", count.getText().toString());
        assertEquals(0, new TasbihStorage(activity).totalCount());
    }
}
