/*
 * Seeds today with two prayer rows and opens the prayer sound settings. The test then picks the
 * second option, confirms it and checks the stored mode for both prayers through PraySoundStore.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Delete;
import com.galvinex.solat.R;
import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.parytime.PraySoundStore;
import com.galvinex.terminal.TerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One sound mode chosen for all of today's prayers.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayTimeSettingsFragmentTest {

    @Test
    public void silenceForAllPrayers() {
        // Clearing the table leaves exactly the two rows below for today.
        new Delete().from(PrayTimeEntity.class).execute();
        new PrayTimeEntity(DateUtils2.getCurrentDate(), "subuh", "05:56").save();
        new PrayTimeEntity(DateUtils2.getCurrentDate(), "zohor", "13:09").save();

        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), PrayTimeSettingsFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView options = activity.findViewById(R.id.recyclerView);
        // The second visible option row; the confirm button then applies it to today's prayers.
        options.getChildAt(1).findViewById(R.id.background).performClick();
        activity.findViewById(R.id.btn_select).performClick();

        // A new store object is used, so the checks read what the fragment saved rather than its
        // in-memory state.
        PraySoundStore sounds = new PraySoundStore(activity);
        // Both seeded prayers must now hold mode 1.
        assertEquals(1, sounds.getReminderMode("subuh"));
        assertEquals(1, sounds.getReminderMode("zohor"));
    }
}
