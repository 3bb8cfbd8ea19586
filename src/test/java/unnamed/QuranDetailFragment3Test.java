/*
 * Saves a title record for chapter 1 and launches the report screen for verse 2 of that chapter.
 * It checks that the header shows the saved title, then submits a remark and confirms that the
 * backend's feedback list holds a quran event for the verse. The verse object is only passed to
 * the launcher and is never saved. The header title, though, exists only in the saved record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galvinex.solat.R;
import com.galvinex.solat.quran.entity.QuranItem;
import com.galvinex.solat.quran.entity.QuranTitleItem;

import backend.BackendServer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A verse's report screen shows the verse under its chapter's title and sends the report, which
 * the backend keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class QuranDetailFragment3Test {

    @Test
    public void sendsTheVerseReport() throws Exception {
        if (System.getProperty("backend.url") == null) { // one per run: ApiUrls reads it once
            System.setProperty("backend.url", BackendServer.url(BackendServer.start(0)));
        }
        QuranTitleItem title = new QuranTitleItem();
        title.chapter = 1;
        title.romajiTitleText = "Al-Fatihah";
        // The expected header text exists only in this saved record, so it must be in storage
        // before the screen opens.
        title.save();
        QuranItem verse = new QuranItem();
        verse.chapter = 1;
        verse.verse = 2;
        verse.translateText = "All praise is for Allah, Lord of all the worlds,";
        // Chapter 1 and verse 2 are expected to appear in the kept report as the detail value
        // "1-2".
        QuranDetailFragment3.Companion.launch(RuntimeEnvironment.getApplication(), verse);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        run();
        // The title assertion runs after run(), so any loading the screen does on opening has had
        // about two seconds to finish.
        assertEquals("Al-Fatihah", ((TextView) activity.findViewById(R.id.fb_quran_chapter_tv)).getText().toString());

        ((TextView) activity.findViewById(R.id.feedback_comment_tv)).setText("A word is missing");
        activity.findViewById(R.id.btn_submit).performClick();
        run();

        String kept = new String(new URL(System.getProperty("backend.url") + "feedback").openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The event name, the detail and the remark typed above must appear next to each other in
        // this exact order for the substring to match.
        assertTrue(kept, kept.contains("\"event\":\"quran\",\"detail\":{\"verse\":\"1-2\"},\"remark\":\"A word is missing\""));
    }

    /**
     * Twenty rounds of a real 100 ms sleep followed by 100 ms of main looper time, about two
     * seconds of each. This covers the network replies and the callbacks they post.
     */
    private static void run() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
