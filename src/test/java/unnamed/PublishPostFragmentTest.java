/*
 * Publishes a post through PublishPostFragment and then reads it back through NewsDetailFragment.
 * Both run on TerminalActivity and both get the same arguments: the topic as a serialized NewsItem
 * and an image URL on the local backend. A user is saved first. The image must finish loading
 * before the post is sent, and the publish activity finishing is taken as the send having
 * completed. The topic's feed is then expected to list exactly that one post.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * A picture posted with a line of text in a topic is kept by the server and listed in the topic's
 * feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPostFragmentTest {

    @Test
    public void aPublishedPostIsListedInItsTopic() throws Exception {
        BackendServer.startOnce();
        UserInfo user = new UserInfo();
        user.userId = 7;
        user.userName = "Tester";
        // The saved user puts the app in a logged-in state. The final check expects the post's
        // ugcId to be this userId as text.
        new LoginChecker(RuntimeEnvironment.getApplication()).saveUser(user);
        NewsItem topic = new NewsItem();
        topic.id = "p3";
        Bundle args = new Bundle();
        args.putSerializable("news_item", topic);
        args.putString("url", System.getProperty("backend.url") + "prayer/qiblat/base_green.png");
        Activity publish = open(PublishPostFragment.class, args);
        ImageView photo = publish.findViewById(R.id.add_post_photo);
        // Waits up to 50 rounds of 100 ms for a drawable to be set, so the post is only sent with
        // the picture in place.
        for (int i = 0; i < 50 && photo.getDrawable() == null; i++) {
            idle(100);
        }
        ((EditText) publish.findViewById(R.id.add_post_input)).setText("A picture from the meeting");
        shadowOf(publish).clickMenuItem(R.id.menu_post);
        // The activity finishing is treated as the post being accepted. Polling stops as soon as
        // that happens, or after about five seconds.
        for (int i = 0; i < 50 && !publish.isFinishing(); i++) {
            idle(100);
        }
        assertTrue(publish.isFinishing());

        Activity feed = open(NewsDetailFragment.class, args);
        idle(1500);
        RecyclerView grid = feed.findViewById(R.id.news_list_recycler);
        // A count of exactly one needs the topic's feed to have held no other posts in this run.
        assertEquals(1, grid.getAdapter().getItemCount());
        NewsItem post = (NewsItem) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(0);
        assertEquals("A picture from the meeting", post.brief);
        assertEquals("7", post.ugcId);
    }

    private static Activity open(Class<?> fragment, Bundle args) {
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), fragment, args, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
    }

    /**
     * Rounds millis down to whole 100 ms steps: idle(1500) runs 15 rounds, and any value under 100
     * runs none. Each round advances looper time first, then sleeps for real.
     */
    private static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
