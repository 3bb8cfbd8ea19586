/*
 * Keeps a read counter for each chapter in the private "quran" SharedPreferences, keyed
 * "chapter_read" plus the index. markRead adds one, and markUnread subtracts one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChapterReadTracker {
    private final SharedPreferences prefs;

    public ChapterReadTracker(Context context) {
        this.prefs = context.getSharedPreferences("quran", Context.MODE_PRIVATE);
    }

    public final void markRead(int chapterIndex) {
        this.prefs.edit().putInt("chapter_read" + chapterIndex, getReadCount(chapterIndex) + 1).apply();
    }

    public final void markUnread(int chapterIndex) {
        // The count is clamped at zero, so markUnread on a chapter with count 0 leaves it at 0.
        this.prefs.edit().putInt("chapter_read" + chapterIndex, Math.max(getReadCount(chapterIndex) - 1, 0)).apply();
    }

    public final int getReadCount(int chapterIndex) {
        return this.prefs.getInt("chapter_read" + chapterIndex, 0);
    }
}
