package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

/**
 * Tasbih counter state: the total count, the round size (33 or 99), the mute flag and the saved
 * dhikr names.
 */
public class TasbihStorage {

    private final SharedPreferences prefs;

    public TasbihStorage(Context context) {
        prefs = context.getSharedPreferences("tasbih", Context.MODE_PRIVATE);
    }

    /** The saved dhikr names; none before any is saved. */
    public String[] loadNames() {
        return prefs.getStringSet("names", Collections.<String>emptySet()).toArray(new String[0]);
    }

    public int totalCount() {
        return prefs.getInt("total", 0);
    }

    /** Counts one more and returns the new total. */
    public int incrementTotal() {
        int total = totalCount() + 1;
        prefs.edit().putInt("total", total).apply();
        return total;
    }

    public void clearCount() {
        prefs.edit().putInt("total", 0).apply();
    }

    public int roundSize() {
        return prefs.getInt("round", 33);
    }

    public void setRoundSize(int size) {
        prefs.edit().putInt("round", size).apply();
    }

    public boolean isMuted() {
        return prefs.getBoolean("muted", false);
    }

    public void setMuted(boolean muted) {
        prefs.edit().putBoolean("muted", muted).apply();
    }
}
