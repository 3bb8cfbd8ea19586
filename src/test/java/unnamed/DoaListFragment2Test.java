/*
 * Opens the doa tab and waits, then installs ShadowMediaPlayer hooks that give every source a
 * one-minute duration and record each player created. Clicking the second row opens that doa's
 * page in the activity window, whose header and three text views are checked. The last player
 * created must hold the backend's after-meal recording and be in the STARTED state. The backend
 * address comes from the backend.url system property, which is set here only when it is absent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvinex.solat.R;
import com.galvinex.terminal.TerminalActivity;

import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A doa tapped in the doa tab opens its page: its title, Arabic, romanised and translated text,
 * and plays its recording.
 */
@RunWith(RobolectricTestRunner.class)
public class DoaListFragment2Test {

    @Test
    public void tapOpensTheDoasTextAndPlaysIt() throws Exception {
        if (System.getProperty("backend.url") == null) { // one per run: ApiUrls reads it once
            // When the property is already set it is left as is, so every test in the run reaches
            // the same server.
            System.setProperty("backend.url", BackendServer.url(BackendServer.start(0)));
        }
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), DoaFragment2.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        run();

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The hooks are installed after the tab has loaded, so only players created from the tap
        // onward are recorded; MediaInfo(60000, 0) means a 60-second duration with no preparation
        // delay for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ListView doas = activity.findViewById(R.id.doa_secondary_list);
        // Position 1 is the second row, which DoaFragment2Test shows titled "Thanks for a Meal";
        // the row's view is passed with it.
        doas.performItemClick(doas.getChildAt(1), 1, 1);
        run();

        View page = activity.getWindow().getDecorView();
        assertEquals("Thanks for a Meal", text(page, R.id.quran_head_title));
        assertEquals("الْحَمْدُ لِلَّهِ", text(page, R.id.base_quran_item_arabic_tv));
        assertEquals("Alhamdulillah", text(page, R.id.base_quran_item_romaji_tv));
        assertEquals("All praise is for Allah.", text(page, R.id.base_quran_item_translation_tv));
        // The last recorded player is used in case several were created; if none was, get(-1)
        // throws.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        // The expected source is built by appending the path directly to the property, so the
        // property must end with a slash.
        assertEquals(DataSource.toDataSource(System.getProperty("backend.url") + "audios/doa/after-meal.wav"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    private static void run() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
