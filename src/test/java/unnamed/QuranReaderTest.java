/*
 * Five scenarios on the Quran reader, each starting from a list screen backed by the local
 * backend. open() starts the terminal host for a fragment, and started() turns the last launched
 * intent into an activity. openFirstRow() waits for the list, taps row 0 with real touch events,
 * and waits for the reader's verse list to fill. Later screens, such as the theme grid and the
 * tajweed help page, are reached by a click and then another call to started(). That means each
 * such click must have launched an activity by then. The playback checks bind the page to a
 * PlaybackService built in the test.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.play.player.PlaybackService;
import com.galvinex.solat.R;
import com.galvinex.solat.quran.ChapterFragment;
import com.galvinex.terminal.TerminalActivity;

import backend.BackendServer;

import galvinex.com.common.base.BaseTerminalActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The chapter reader as the chapter and juz lists open it: tapping chapter 1 shows its verses with
 * their translation; the reader's menu bar moves to the next chapter, shows the player and opens
 * the theme grid with the served themes; the player plays the chapter's recordings; the drawer's
 * tajweed help lists the coloured rules; a tapped juz opens the reader on that juz.
 */
@RunWith(RobolectricTestRunner.class)
public class QuranReaderTest {

    /**
     * Polls up to 50 rounds of a 100 ms sleep plus 100 ms of looper time, about five seconds. On
     * time-out it returns without failing, so the caller's next assertion is what reports the
     * problem.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Activity open(Class<?> fragment) throws Exception {
        // startOnce is called on every open, so each test can begin here whatever ran before it.
        BackendServer.startOnce();
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), fragment, null, 0);
        return started();
    }

    private static Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Uses BaseTerminalActivity only when the intent names that class exactly, and
        // TerminalActivity for every other component.
        Class<? extends Activity> host = intent.getComponent().getClassName().equals(BaseTerminalActivity.class.getName())
                ? BaseTerminalActivity.class : TerminalActivity.class;
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    /** Taps a row the way a finger does, so the list's touch listener sees it. */
    private static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // The coordinates are the row's centre in the list's own coordinate space: its offset
        // inside the list plus half its size. For example, a row at y 240 that is 120 high gives y
        // 300.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, well under the platform's long-press
        // timeout, so the gesture reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets any work queued by the touch run before the caller looks for the started
        // reader.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity openFirstRow(Class<?> listFragment, int listId) throws Exception {
        Activity lists = open(listFragment);
        RecyclerView list = lists.findViewById(listId);
        // The tap needs a real row 0, so the wait lasts until the list's adapter reports items.
        // The reader's verse adapter can still be null at first, and the second wait allows for
        // that.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tap(list, 0);
        Activity reader = started();
        RecyclerView verses = reader.findViewById(R.id.quran_detail_list);
        waitFor(() -> verses.getAdapter() != null && verses.getAdapter().getItemCount() > 0);
        return reader;
    }

    @Test
    public void chapterOneShowsItsVersesWithTranslation() throws Exception {
        Activity reader = openFirstRow(ChapterFragment.class, R.id.quran_list);
        RecyclerView verses = reader.findViewById(R.id.quran_detail_list);

        // Chapter 1 is expected to fill seven rows. The first row's translation carries its verse
        // number and a full stop as a prefix.
        assertEquals(7, verses.getAdapter().getItemCount());
        assertEquals("Al-Fatihah", ((TextView) reader.findViewById(R.id.titleTv)).getText().toString());
        TextView translation = verses.getChildAt(0).findViewById(R.id.base_quran_item_translation_tv);
        assertEquals("1. In the name of Allah, the Most Gracious, the Most Merciful.", translation.getText().toString());
    }

    @Test
    public void menuBarGoesToTheNextChapterAndOpensThemes() throws Exception {
        Activity reader = openFirstRow(ChapterFragment.class, R.id.quran_list);
        // On the first chapter the previous button starts disabled. After moving to the next
        // chapter it must be enabled.
        assertTrue(!reader.findViewById(R.id.quran_menu_prev).isEnabled());

        reader.findViewById(R.id.quran_menu_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Al-Baqarah", ((TextView) reader.findViewById(R.id.titleTv)).getText().toString());
        assertTrue(reader.findViewById(R.id.quran_menu_prev).isEnabled());

        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), service.onBind(null));
        reader.findViewById(R.id.quran_menu_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The play press is expected to add one player view into the placeholder.
        assertEquals(1, ((android.view.ViewGroup) reader.findViewById(R.id.player_placeholder)).getChildCount());

        reader.findViewById(R.id.quran_menu_theme).performClick();
        Activity themes = started();
        RecyclerView grid = themes.findViewById(R.id.recyclerView);
        assertEquals(4, grid.getAdapter().getItemCount()); // the built-in theme and the three served
    }

    @Test
    public void playerPlaysTheChaptersRecordings() throws Exception {
        // Every source gets a 60 second length and no preparation delay, so whatever path the
        // player picks can be prepared, and it stays playing for the length of the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity reader = openFirstRow(ChapterFragment.class, R.id.quran_list);
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), service.onBind(null));
        // No reciter is picked in this test, so the expected paths use the folder the reader plays
        // when none is chosen.
        String recordings = System.getProperty("backend.url") + "audios/quran/alafasy/";

        reader.findViewById(R.id.quran_menu_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reader.findViewById(R.id.btn_play).performClick();
        // Waits on the service's own state rather than a fixed time. The later next and pause
        // presses are each checked after one idle.
        waitFor(service::isPlaying);
        assertEquals(recordings + "001001.mp3", service.getCurrentSong().getPath());

        reader.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(recordings + "001002.mp3", service.getCurrentSong().getPath());

        reader.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void tajweedHelpListsTheColouredRules() throws Exception {
        Activity reader = openFirstRow(ChapterFragment.class, R.id.quran_list);
        reader.findViewById(R.id.btn_annotation).performClick();
        WebView page = started().findViewById(R.id.webView);

        // The WebView shadow only records which URL was loaded, so the asset is read directly to
        // check its content.
        assertEquals("file:///android_asset/html/tajweed-en.html", shadowOf(page).getLastLoadedUrl());
        String html = new String(reader.getAssets().open("html/tajweed-en.html").readAllBytes(), StandardCharsets.UTF_8);
        // Only these two rules are checked, each by its colour. The low 24 bits of Language.color
        // are formatted as six upper-case hex digits, so a color of 0xFF12AB34 is searched for as
        // #12AB34 in the page.
        for (Language rule : new Language[] {Language.IKHFASYAFAWI, Language.IDGHAMBIGUNAH}) {
            assertTrue(html.contains(String.format("#%06X", rule.color & 0xFFFFFF)));
        }
    }

    @Test
    public void juzOneOpensTheReaderOnThatJuz() throws Exception {
        Activity reader = openFirstRow(JuzListFragment.class, R.id.quran_list);

        // Opening from the juz list instead titles the reader by the juz and shows seven verses.
        assertEquals("Alif Lam Mim", ((TextView) reader.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(7, ((RecyclerView) reader.findViewById(R.id.quran_detail_list)).getAdapter().getItemCount());
    }
}
