/*
 * Seeds today's and tomorrow's five prayer times at one-hour steps ahead of now, opens the board
 * in the terminal host, and checks its countdown text and bottom row. The sound check reads the
 * mode for the board's current prayer from a PraySoundStore on the same context, once before the
 * click and once after, so the click must write where that store reads.
 */
package com.galvinex.solat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.activeandroid.query.Delete;
import com.galvinex.solat.R;
import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.parytime.PraySoundStore;
import com.galvinex.terminal.TerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DateUtils2;

/**
 * The board shows the next prayer's countdown and today's times; its sound button moves that
 * prayer to its next sound mode.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayTimeDisplayFragmentTest {

    @Test
    public void showsNextPrayerAndCyclesItsSound() {
        // Rows left by earlier tests are cleared so that only the ten rows saved below decide the
        // next prayer.
        new Delete().from(PrayTimeEntity.class).execute();
        // Hours from now, so that no prayer is due in the minute the test runs (the board then shows
        // the prayer's name instead of the countdown).
        String[] keys = {"subuh", "zohor", "asar", "maghrib", "isyak"};
        for (String day : new String[] {DateUtils2.getCurrentDate(), DateUtils2.getTomorrowDate()}) {
            for (int i = 0; i < keys.length; i++) {
                // The prayer at index i is i+1 hours ahead: with now at 09:20, subuh is 10:20,
                // zohor 11:20 and isyak 14:20.
                Date time = new Date(System.currentTimeMillis() + (i + 1) * 3_600_000L);
                new PrayTimeEntity(day, keys[i], new SimpleDateFormat("HH:mm", Locale.US).format(time)).save();
            }
        }

        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), PrayTimeDisplayFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PrayTimeDisplayFragment board = (PrayTimeDisplayFragment)
                ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        // The key is taken from the board itself, so the sound check follows whichever prayer it
        // chose as current.
        String key = board.getCurrentEntity().key;
        assertTrue(((TextView) activity.findViewById(R.id.text_time)).getText().toString().contains("Left until"));
        // Five children, matching the five keys stored for each day.
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.pray_time_bottom)).getChildCount());

        PraySoundStore sounds = new PraySoundStore(activity);
        // The store is read again after the click, so the move from 2 to 0 is the value the click
        // wrote.
        assertEquals(2, sounds.getReminderMode(key));
        activity.findViewById(R.id.icon_sound).performClick();
        assertEquals(0, sounds.getReminderMode(key));
    }
}
