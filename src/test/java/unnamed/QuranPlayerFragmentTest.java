/*
 * Builds three verses of chapter 1 in memory and registers media info for each verse's recording
 * in the backend's reciter folder. It binds the app to a PlaybackService instance made in the
 * test. The player page opens through Navigator with the verses. A reciter is picked from the
 * dialog, and then play, next and a second play are checked against the service's state. Each
 * verse's own mp3Url points elsewhere, and the assertions expect the picked reciter's backend
 * paths to be played instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvinex.play.player.PlaybackService;
import com.galvinex.solat.R;
import com.galvinex.solat.common.doa.IDoaItem;
import com.galvinex.solat.quran.entity.QuranItem;

import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A chapter's verses in the Quran player: the reciter picked in the player gives each verse its
 * recording from the backend; play, next and pause go through the playback service.
 */
@RunWith(RobolectricTestRunner.class)
public class QuranPlayerFragmentTest {

    @Test
    public void playsTheChapterInThePickedRecitersVoice() throws Exception {
        BackendServer.startOnce();
        String recordings = System.getProperty("backend.url") + "audios/quran/sudais/";
        List<IDoaItem> verses = new ArrayList<>();
        for (int v = 1; v <= 3; v++) {
            QuranItem verse = new QuranItem();
            verse.chapter = 1;
            verse.verse = v;
            verse.note = "";
            // The mp3Url ends in the same file name as the backend recording, so only the base
            // path tells the two apart in the assertions.
            verse.mp3Url = "http://res.audio-host.example/quranaudio/00100" + v + ".mp3";
            verses.add(verse);
            // Gives Robolectric's media player an entry for each backend path, with a 1000 ms
            // length and a 100 ms preparation delay, so those sources can be prepared. The name is
            // "00100" plus the verse number: verse 1 gives 001001.mp3.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recordings + "00100" + v + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(1000, 100));
        }
        // The service is created directly, and bindService is pointed at its binder through the
        // shadow. The page therefore binds to this same object, and the test can ask it isPlaying
        // and getCurrentSong.
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), service.onBind(null));

        Navigator.Companion.startFragment(RuntimeEnvironment.getApplication(), DoaDetailFragment.class, DoaDetailFragment.Companion.newBundle(verses, 0, true));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        run(10);
        View page = activity.getWindow().getDecorView();

        page.findViewById(R.id.btn_reciters).performClick();
        run(2);
        ListView reciters = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Walks the dialog's list by position until it finds the reciter's label, so that entry
        // must be in the list.
        int sudais = 0;
        while (!"As-Sudais".equals(reciters.getItemAtPosition(sudais))) sudais++;
        // The found index is passed as both the position and the id.
        reciters.performItemClick(reciters.getChildAt(sudais), sudais, sudais);
        run(2);

        page.findViewById(R.id.btn_play).performClick();
        run(5);
        assertTrue(service.isPlaying());
        // Verse 1 of chapter 1 must play 001001.mp3 from the picked reciter's backend folder
        // rather than from the verse's own mp3Url.
        assertEquals(recordings + "001001.mp3", service.getCurrentSong().getPath());
        // The player's subtitle is expected to show the label picked in the dialog.
        assertEquals("As-Sudais", text(page, R.id.player_sub));

        page.findViewById(R.id.btn_next).performClick();
        run(5);
        // Next moves to verse 2, so the file name becomes 001002.mp3 in the same folder.
        assertEquals(recordings + "001002.mp3", service.getCurrentSong().getPath());

        // A second press on play is expected to pause the service rather than restart it.
        page.findViewById(R.id.btn_play).performClick();
        run(2);
        assertFalse(service.isPlaying());
    }

    /**
     * Runs the given number of rounds. Each round is a real 100 ms sleep followed by 100 ms of
     * main looper time, so run(5) covers half a second of each.
     */
    private static void run(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
