/*
 * Opens a post's detail page through NewsRouter, presses its favourite icon, then opens
 * FavouriteListFragment and checks the list. The NewsItem is built in memory with fixed id, type
 * and subtype values, and its title is what the favourites row must show. Between steps the main
 * looper is advanced by 500 ms of clock time, with no real sleep.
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
import com.galvinex.news.NewsDetailActivity;
import com.galvinex.terminal.TerminalActivity;

import galvinex.com.mplus.R;
import galvinex.com.news.entity.v2.NewsItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A post favourited from its detail page is listed in the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteListFragmentTest {

    @Test
    public void aPostFavouritedInItsDetailIsListed() throws Exception {
        BackendServer.startOnce();
        NewsItem item = new NewsItem();
        item.id = "p4";
        item.type = 1;
        item.subType = 5;
        item.title = "Sample poll: which day suits the next meeting?";
        // startFrom only records an intent; the next line takes it and builds NewsDetailActivity
        // from it.
        NewsRouter.companion.startFrom(RuntimeEnvironment.getApplication(), item, "home_list");
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The detail page is given 500 ms of looper time to load before the icon is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        detail.findViewById(R.id.bottom_news_collect_icon).performClick();

        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), FavouriteListFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = activity.findViewById(R.id.news_list_recycler);

        // Exactly one entry means the favourited post is listed, and listed only once.
        assertEquals(1, list.getAdapter().getItemCount());
        // Position 0 must be laid out for findViewHolderForAdapterPosition to return a holder.
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_item_content);
        assertEquals(item.title, title.getText().toString());
    }
}
