package galvinex.com.mplus.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.galvinex.terminal.TerminalActivity;
import com.sun.net.httpserver.HttpServer;

import galvinex.com.mplus.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab's feed shows the backend's posts, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeFragmentTest {
    private static HttpServer backend;

    @Test
    public void showsTheBackendsPosts() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("backend.url", BackendServer.url(backend));
        }
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), NewsHomeFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_list_recycler);
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(4, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_item_content);
        assertEquals("Sample post one: a note from the community board", first.getText().toString());
    }
}
