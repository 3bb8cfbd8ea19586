/*
 * Opens NewsHomeFragment the way the app does, through TerminalActivity.Companion.start, then
 * builds the captured intent into a real TerminalActivity. The feed loads asynchronously, so the
 * test polls until the adapter holds four posts. It then checks the first row's text, taps the
 * third row with a raw touch pair, and builds the detail activity from the intent that tap starts.
 */
package galvinex.com.mplus.news;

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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab's feed shows the backend's posts, newest first; a tap opens the post's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeFragmentTest {

    @Test
    public void showsTheBackendsPostsAndOpensOne() throws Exception {
        BackendServer.startOnce();
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), NewsHomeFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_list_recycler);
        // Waits up to 50 rounds, each of 100 ms looper time and 50 ms real time, for at least four
        // items. The adapter can still be null early on, so that is checked first.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The extra 500 ms lets the rows bind and lay out, so view holders for positions 0 and 2
        // exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(4, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_item_content);
        assertEquals("Sample post one: a note from the community board", first.getText().toString());

        // The touch lands 10 pixels inside the row's top-left corner. getLeft and getTop are
        // relative to the list, which matches the coordinates the list's touch events use.
        android.view.View row = list.findViewHolderForAdapterPosition(2).itemView;
        float x = row.getLeft() + 10;
        float y = row.getTop() + 10;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is read from the application's record of started activities. The detail title
        // must be the poll's, so the third post in the feed is the poll.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView title = page.findViewById(R.id.news_detail_title);
        assertEquals("Sample poll: which day suits the next meeting?", title.getText().toString());
    }
}
