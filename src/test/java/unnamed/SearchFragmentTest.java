/*
 * Starts the search screen with a keyword and expects the icon list to hold one entry labelled
 * Qibla. The list has no laid-out rows when the adapter count is checked. The test therefore
 * measures it and lays it out by hand at 1000 by 200 pixels, so that getChildAt(0) returns a real
 * row view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvinex.terminal.TerminalActivity;

import galvinex.com.mplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Searching "qibla" lists the Qibla feature, alone, in the icon row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void keywordListsMatchingFeature() throws Exception {
        BackendServer.startOnce();
        SearchFragment.Companion.start(RuntimeEnvironment.getApplication(), "qibla");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView icons = activity.findViewById(R.id.recyclerView);
        assertEquals(1, icons.getAdapter().getItemCount());
        // A spec of 0 is an unspecified size in both directions. The layout call that follows sets
        // fixed bounds so the list creates its rows.
        icons.measure(0, 0);
        icons.layout(0, 0, 1000, 200);
        assertEquals("Qibla", ((TextView) icons.getChildAt(0).findViewById(R.id.iconTextView)).getText().toString());
    }
}
