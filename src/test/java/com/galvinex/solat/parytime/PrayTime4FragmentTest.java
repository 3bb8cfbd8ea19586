/*
 * Two tests seed prayer rows for today and tomorrow, open the screen in the terminal host with the
 * value 34 passed as it is, and inspect the ViewPager of stored days and the ListView of its first
 * page. The first checks the page count, the row count and how the first row's name and time are
 * shown. The second replaces today's stored time after the screen is open and moves the main
 * looper clock past a minute, so only the screen's own periodic refresh can bring in the new
 * value. Both clear the table first so rows from other tests add no pages or rows.
 */
package com.galvinex.solat.parytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.activeandroid.query.Delete;
import com.galvinex.praytime.R;
import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.terminal.TerminalActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DateUtils2;

/**
 * The prayer-times screen, opened as the home strip opens it, pages the stored days and lists
 * today's prayers.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayTime4FragmentTest {

    @Test
    public void showsStoredDaysAndTodaysPrayers() {
        new Delete().from(PrayTimeEntity.class).execute();
        // Times are stored as 24-hour HH:mm strings and shown in 12-hour form, so 05:56 reads 5:56
        // AM.
        String[][] times = {{"subuh", "05:56"}, {"zohor", "13:09"}, {"asar", "16:33"}, {"maghrib", "19:07"}, {"isyak", "20:18"}};
        // The same five times go to today and to tomorrow, giving two stored days and so the two
        // pages checked below.
        for (String day : new String[] {DateUtils2.getCurrentDate(), DateUtils2.getTomorrowDate()}) {
            for (String[] time : times) {
                new PrayTimeEntity(day, time[0], time[1]).save();
            }
        }

        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), PrayTime4Fragment.class, null, 34);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.pray_time_vp);
        assertEquals(2, pager.getAdapter().getCount());
        Fragment screen = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        // Position 0 is today's page; its fragment's root view is that day's list.
        ListView today = (ListView) ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        assertEquals(5, today.getAdapter().getCount());
        TextView firstName = today.getChildAt(0).findViewById(R.id.pray_time_name_tv);
        TextView firstTime = today.getChildAt(0).findViewById(R.id.pray_time_time_tv);
        // The stored key subuh is shown capitalised as Subuh.
        assertEquals("Subuh", firstName.getText().toString());
        assertEquals("5:56 AM", firstTime.getText().toString());
        assertTrue(screen instanceof PrayTime4Fragment);
    }

    @Test
    public void theMinuteRefreshShowsTimesStoredSinceTheScreenOpened() {
        new Delete().from(PrayTimeEntity.class).execute();
        // One row for each of today and tomorrow, so the pager keeps two pages while only today's
        // time changes.
        new PrayTimeEntity(DateUtils2.getCurrentDate(), "subuh", "05:56").save();
        new PrayTimeEntity(DateUtils2.getTomorrowDate(), "subuh", "05:56").save();
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), PrayTime4Fragment.class, null, 34);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Today's row is replaced in the database while the screen is open; the screen is not
        // told, so only its refresh can pick the change up.
        new Delete().from(PrayTimeEntity.class).where("cDate = ?", DateUtils2.getCurrentDate()).execute();
        new PrayTimeEntity(DateUtils2.getCurrentDate(), "subuh", "05:50").save();
        // Moving the main looper clock 61 s passes the one-minute mark, so a refresh due every
        // minute runs at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        ViewPager pager = activity.findViewById(R.id.pray_time_vp);
        ListView today = (ListView) ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        TextView firstTime = today.getChildAt(0).findViewById(R.id.pray_time_time_tv);
        // The stored 05:50 shown as 5:50 AM proves the list was rebuilt from the new row.
        assertEquals("5:50 AM", firstTime.getText().toString());
    }
}
