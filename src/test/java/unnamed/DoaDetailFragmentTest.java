/*
 * Fetches the doa list from the backend with DoaFetcher and gives ShadowMediaPlayer media info for
 * each doa's recording. It binds a PlaybackService instance so the page's bind request reaches
 * that same object. It then opens DoaDetailFragment at index 0 through Navigator and presses play,
 * next and play again, checking the service's state and the page labels after each press. run
 * interleaves real sleeps with 100 ms looper advances so the fetch callback and player events get
 * delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvinex.play.player.PlaybackService;
import com.galvinex.solat.R;
import com.galvinex.solat.doa.entity.DoaItem;
import com.galvinex.solat.doa.entity.DoaList;

import backend.BackendServer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A doa's page plays the doas' recordings from the backend in its player: play starts the first,
 * next moves the page along to the second, play again pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class DoaDetailFragmentTest {

    @Test
    public void playsTheDoasRecordings() throws Exception {
        BackendServer.startOnce();
        DoaList[] answer = new DoaList[1];
        // The callback stores the response in a one-element array because a lambda can only
        // capture effectively final locals.
        new DoaFetcher().fetch("", response -> answer[0] = response, null);
        // Waits up to 50 steps, about 5 seconds; if the fetch never answers, answer[0] stays null
        // and the next line throws.
        for (int i = 0; i < 50 && answer[0] == null; i++) run(1);
        List<DoaItem> doas = answer[0].contents;
        for (DoaItem doa : doas) {
            // MediaInfo(2000, 100) gives each recording a 2000 ms duration and a 100 ms
            // preparation delay in the shadow player; the 2000 ms is why the total time reads
            // "00:02" below.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(doa.mp3Url()), new ShadowMediaPlayer.MediaInfo(2000, 100));
        }
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        // setupService creates the service. Mapping its component to the binder from onBind makes
        // any bindService for PlaybackService get this instance, whose state the asserts read.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), service.onBind(null));

        // The bundle starts at index 0, so the title expected below, "Before Sleeping", is the
        // first doa's.
        Navigator.Companion.startFragment(RuntimeEnvironment.getApplication(), DoaDetailFragment.class, DoaDetailFragment.Companion.newBundle(doas, 0, false));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        run(5);
        View page = activity.getWindow().getDecorView();
        assertEquals("Before Sleeping", text(page, R.id.player_title));

        page.findViewById(R.id.btn_play).performClick();
        run(5);
        assertTrue(service.isPlaying());
        assertEquals(doas.get(0).mp3Url(), service.getCurrentSong().getPath());
        assertEquals("00:02", text(page, R.id.totalTime));

        // Next moves to doas index 1, whose title "Thanks for a Meal" must then head the page.
        page.findViewById(R.id.btn_next).performClick();
        run(5);
        assertEquals(doas.get(1).mp3Url(), service.getCurrentSong().getPath());
        assertEquals("Thanks for a Meal", text(page, R.id.quran_head_title));

        // The same play button pressed while playing must pause.
        page.findViewById(R.id.btn_play).performClick();
        run(5);
        assertFalse(service.isPlaying());
    }

    private static void run(int tenths) throws InterruptedException {
        // Each tenth is a real 100 ms sleep followed by a 100 ms looper advance, so run(5) covers
        // about half a second.
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
