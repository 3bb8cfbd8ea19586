/*
 * Drives the interests screen through TerminalActivity under Robolectric, after seeding
 * CategoryItem rows locally. The first test ticks the first three recommended rows and presses
 * done. It waits for the activity to finish, then opens a fresh screen and checks how the four
 * items split between the interested and recommended lists. The second test seeds two items that
 * are already selected, detaches and reattaches the fragment, and reads the selected count after
 * the view is rebuilt. Both helpers advance the main looper in 100 ms steps with a real sleep
 * between, so work posted from other threads gets delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.galvinex.terminal.TerminalActivity;

import galvinex.com.mplus.R;
import galvinex.com.news.category.CategoryItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Three interests ticked and done are sent to the server and kept: the screen opens again with
 * them among the user's interests.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryInterestsFragmentTest {

    @Test
    public void chosenInterestsAreSaved() throws Exception {
        BackendServer.startOnce();
        // Four items are saved with lower-cased keys, e.g. "family" for "Family"; that four is the
        // recommended count asserted below.
        for (String name : new String[]{"Family", "Travel", "Food", "Charity"}) {
            new CategoryItem(name.toLowerCase(), name, null).save();
        }
        Activity activity = open();
        RecyclerView recommended = activity.findViewById(R.id.recommend_rv);
        assertEquals(4, recommended.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Rows 0 to 2 must already be laid out, or findViewHolderForAdapterPosition returns
            // null; the idle after each click lets the tick be handled before the next row is
            // looked up.
            recommended.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.interest_check).performClick();
            idle(100);
        }
        shadowOf(activity).clickMenuItem(R.id.done);
        // Polls up to 30 times, about 3 seconds, and stops as soon as the activity is finishing;
        // the assert after it fails if done never finished it.
        for (int i = 0; i < 30 && !activity.isFinishing(); i++) {
            idle(100);
        }
        assertTrue(activity.isFinishing());

        Activity again = open();
        // Three ticked plus one left recommended adds back up to the four seeded items.
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.interested_rv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recommend_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedViewCountsSavedInterestsOnce() throws Exception {
        BackendServer.startOnce();
        for (String name : new String[]{"Family", "Travel"}) {
            CategoryItem item = new CategoryItem(name.toLowerCase(), name, null);
            item.setSelected(true);
            item.save();
        }
        FragmentManager fm = ((FragmentActivity) open()).getSupportFragmentManager();
        CategoryInterestsFragment fragment = (CategoryInterestsFragment) fm.getFragments().get(0);
        // Detach then attach with commitNow tears down and rebuilds the fragment's view
        // synchronously. An expected count of 2 for two seeded items means the rebuild must not
        // count them twice.
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        assertEquals(2, CategoryInterestsFragment.getSelectedCount(fragment));
    }

    private static Activity open() throws InterruptedException {
        // start only records an intent in the shadow application; the next line takes it, and
        // Robolectric builds the activity from it.
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), CategoryInterestsFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        idle(300);
        return activity;
    }

    private static void idle(int millis) throws InterruptedException {
        // Integer division sets the step count: 300 gives three steps, 150 gives one, and anything
        // below 100 gives none.
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
