/*
 * Each test goes through openRow, which builds HomepageActivity, switches to tab 1, taps a menu
 * row of MeFragment and builds a TerminalActivity from the intent that row started. Notifications
 * is row 3, history row 4 and privacy row 6. The history test first opens a post's detail page
 * through NewsRouter and then expects that post first in the history list. shows searches the view
 * tree depth-first for a TextView whose whole text equals the given string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.galvinex.news.NewsDetailActivity;
import com.galvinex.terminal.TerminalActivity;

import galvinex.com.mplus.HomepageActivity;
import galvinex.com.news.category.CategoryItem;
import galvinex.com.news.entity.v2.NewsItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The me tab's notifications, history and privacy rows open their screens with their content.
 */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    @Test
    public void theNotificationsRowListsAPushedPost() throws Exception {
        Activity screen = openRow(3);
        assertEquals("Sample post three: volunteers wanted for Saturday", firstTitle(screen));
    }

    @Test
    public void theHistoryRowListsAReadPost() throws Exception {
        // A "family" category is stored before the post is opened.
        new CategoryItem("family", "Family", null).save();
        NewsItem item = new NewsItem();
        item.id = "p4";
        item.type = 1;
        item.subType = 5;
        item.title = "Sample poll: which day suits the next meeting?";
        BackendServer.startOnce();
        NewsRouter.companion.startFrom(RuntimeEnvironment.getApplication(), item, "home_list");
        Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();

        Activity screen = openRow(4);
        assertEquals(item.title, firstTitle(screen));
    }

    @Test
    public void thePrivacyRowShowsThePolicy() throws Exception {
        Activity screen = openRow(6);
        assertEquals("Privacy policy", screen.getTitle().toString());
        // The policy text is searched for anywhere in the window rather than under a fixed view
        // id.
        assertTrue(shows(screen.getWindow().getDecorView(), screen.getString(R.string.privacy_data)));
    }

    /** From the launcher's me tab, taps a menu row and opens the screen it starts. */
    private static Activity openRow(int row) throws Exception {
        // Also called by the history test after its own start, so openRow can be used in either
        // order.
        BackendServer.startOnce();
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        home.selectTab(1);
        idle();
        MeFragment me = (MeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        RecyclerView menu = me.getView().findViewById(R.id.recyclerView);
        menu.scrollToPosition(row);
        idle();
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The activity is always built as TerminalActivity, with the row's intent supplying the
        // extras.
        Activity screen = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static String firstTitle(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.news_list_recycler);
        // Position 0 must be laid out, or the holder is null and this throws.
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_item_content);
        return title.getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        // The instanceof check is part of the loop condition, so a plain view runs no iterations;
        // the search returns on the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            // As in MeFragmentTest, five 100 ms looper steps with only 20 ms of real sleep each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
