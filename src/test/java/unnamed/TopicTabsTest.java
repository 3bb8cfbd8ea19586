package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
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
 * A topic's page lists the posts made in the topic, in its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTabsTest {

    @Test
    public void theTopicsPostsAreListed() throws Exception {
        // startOnce starts one server per JVM and sets backend.url, so the app's requests reach
        // it.
        BackendServer.startOnce();
        NewsItem topic = new NewsItem();
        topic.id = "p1";
        Bundle args = new Bundle();
        args.putSerializable("news_item", topic);
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), NewsDetailFragment.class, args, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        // The replies come from a real server on other threads. Each pass sleeps 100 ms of real
        // time and advances the looper clock by 100 ms, for up to about 2 seconds over 20 passes,
        // so the callbacks they post get to run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        RecyclerView grid = activity.findViewById(R.id.news_list_recycler);

        assertEquals(2, grid.getAdapter().getItemCount());
        // The adapter is cast to BaseQuickAdapter to reach getItem. Index 1 is the second post
        // listed.
        assertEquals("The board at the entrance.", ((NewsItem) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(1)).brief);
    }
}
