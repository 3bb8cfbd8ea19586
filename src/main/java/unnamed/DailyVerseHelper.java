package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvinex.solat.storage.GeneralStorage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The daily verses of the Quran reader's menu: one verse (0-based chapter and verse indices) per
 * date, day 0 being today and day n n days back, kept in the "daily_verse" preferences with the
 * verses the user has opened.
 */
public class DailyVerseHelper {
    private final SharedPreferences prefs;
    private final GeneralStorage storage;

    public DailyVerseHelper(Context context) {
        prefs = context.getSharedPreferences("daily_verse", Context.MODE_PRIVATE);
        storage = new GeneralStorage(context);
    }

    private static String dayKey(int day) {
        return "verse_" + new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(DateUtils2.getDateByOffset(-day));
    }

    /** The verse of that day as {chapter index, verse index}, or null when none was picked. */
    public Integer[] getVerse(int day) {
        String value = prefs.getString(dayKey(day), null);
        if (value == null) return null;
        String[] parts = value.split(":");
        return new Integer[]{Integer.valueOf(parts[0]), Integer.valueOf(parts[1])};
    }

    public void setVerse(int day, int chapterIndex, int verseIndex) {
        prefs.edit().putString(dayKey(day), chapterIndex + ":" + verseIndex).apply();
    }

    /** The verses from today back to the day the daily verses started. */
    public List<Integer[]> getVerses() {
        List<Integer[]> verses = new ArrayList<>();
        int days = storage.getDailyVerseDays();
        for (int day = 0; day <= days; day++) {
            Integer[] verse = getVerse(day);
            if (verse != null) verses.add(verse);
        }
        return verses;
    }

    public boolean isRead(int chapter, int verse) {
        return prefs.getBoolean("read_" + chapter + "_" + verse, false);
    }

    public void markRead(int chapter, int verse) {
        prefs.edit().putBoolean("read_" + chapter + "_" + verse, true).apply();
    }
}
