/*
 * Starts the local backend, opens the chapter list in the terminal host, and polls until the
 * adapter holds rows, each round sleeping 100 ms of real time and moving the main looper 100 ms.
 * It then checks that the adapter and the QuranTitleItem table agree on 114 chapters and reads the
 * second row's texts.
 */
package com.galvinex.solat.quran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.galvinex.solat.R;
import com.galvinex.solat.quran.entity.QuranTitleItem;
import com.galvinex.terminal.TerminalActivity;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chapter list, opened from the feature grid with an empty Quran database, fetches the
 * chapters from the backend, keeps them, and shows one row per chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterFragmentTest {

    @Test
    public void showsTheChaptersOfTheDataSet() throws Exception {
        BackendServer.startOnce();
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), ChapterFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.quran_list);
        // The loop stops as soon as any rows appear, so the count of 114 below also shows that all
        // chapters arrived in one update; after 50 rounds it falls through and the asserts fail.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(114, list.getAdapter().getItemCount());
        assertEquals(114, new Select().from(QuranTitleItem.class).count2());
        // Child 1 is the second chapter's row.
        TextView latin = list.getChildAt(1).findViewById(R.id.quran_item_latin);
        TextView english = list.getChildAt(1).findViewById(R.id.quran_item_english);
        assertEquals("Al-Baqarah", latin.getText().toString());
        assertEquals("The Cow (0/286)", english.getText().toString());
    }
}
