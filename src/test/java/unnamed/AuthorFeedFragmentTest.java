/*
 * Opens AuthorFeedFragment through TerminalActivity.Companion.start, with the author in its
 * arguments, builds the resulting activity and waits two seconds for the backend's posts. The list
 * is found by searching the decor view for the first RecyclerView. Its first row is tapped with a
 * raw touch pair at its centre, and the started intent must target NewsDetailActivity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.galvinex.terminal.TerminalActivity;

import galvinex.com.news.detail.comments.AbstractUser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An author's feed lists that author's posts, and a tap on one opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorFeedFragmentTest {

    @Test
    public void listsTheAuthorsPostsAndOpensOne() throws Exception {
        BackendServer.startOnce();
        Bundle args = new Bundle();
        // The author with id a1 is put in the "author" argument; the backend must answer with two
        // posts for it.
        args.putSerializable("author", new AbstractUser("a1", "Sample Author A", ""));
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), AuthorFeedFragment.class, args, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        // This calls the class's static wait(int), not Object.wait(long). For an int argument the
        // int overload is the closest match, so it is the one chosen.
        wait(2000);

        RecyclerView list = findList(activity.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The tap point is the row's centre, in the list's coordinates, so the touch hits this row
        // and no neighbour.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        wait(300);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.galvinex.news.NewsDetailActivity", opened.getComponent().getClassName());
    }

    /**
     * Depth-first search returning the first RecyclerView met, or null. The test relies on the
     * author feed's list being the first one in the tree.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each round advances the looper 100 ms and sleeps 100 ms. millis / 100 truncates, so 250 runs
     * two rounds and anything below 100 runs none.
     */
    private static void wait(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
