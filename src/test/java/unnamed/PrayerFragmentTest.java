/*
 * Drives the prayer list end to end in Robolectric. It points the app at a local backend server
 * and starts the terminal host on the prayer list fragment. It then turns the launched intent into
 * a live activity, taps the second row and reads the fields of the page that opens. Each step that
 * waits on the network or the main thread is followed by run(). That call lets background threads
 * and the paused main looper both move forward before the assertions read the views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.galvinex.solat.R;
import com.galvinex.terminal.TerminalActivity;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The prayer list, opened from the feature grid, opens a prayer's page on a tap: its title,
 * Arabic, romanised and translated text as the backend sent them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerFragmentTest {

    @Test
    public void tapOpensThePrayersText() throws Exception {
        if (System.getProperty("backend.url") == null) { // one per run: ApiUrls reads it once
            System.setProperty("backend.url", BackendServer.url(BackendServer.start(0)));
        }
        // Starting the host is only recorded by Robolectric. The next two lines take the recorded
        // intent back and build it into an activity, and setup() carries that activity through
        // create, start and resume.
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), PrayerFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        run();

        ListView prayers = activity.findViewById(R.id.prayer_list);
        // Row 1 is checked before the click, so a change in list order fails here rather than on
        // the detail page.
        assertEquals("Before Eating Prayer", text(prayers.getChildAt(1), R.id.prayer_item_title));
        prayers.performItemClick(prayers.getChildAt(1), 1, 0);
        run();

        assertEquals("Before Eating Prayer", text(activity.getWindow().getDecorView(), R.id.quran_head_title));
        assertEquals("بِسْمِ اللَّهِ", text(activity.getWindow().getDecorView(), R.id.base_quran_item_arabic_tv));
        assertEquals("Bismillah", text(activity.getWindow().getDecorView(), R.id.base_quran_item_romaji_tv));
        assertEquals("In the name of Allah.", text(activity.getWindow().getDecorView(), R.id.base_quran_item_translation_tv));
    }

    /**
     * Each round sleeps 100 ms for real, which gives other threads such as the HTTP reply time to
     * run. It then advances the main looper 100 ms so posted callbacks run. Twenty rounds give
     * about two seconds of each.
     */
    private static void run() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
