package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When each feed item was last tapped, and when any was; kept across starts.
 */
public class ClickThrottle {
    private static final String ANY = "any";
    private final SharedPreferences prefs;

    public ClickThrottle(Context context) {
        prefs = context.getSharedPreferences("click_throttle", Context.MODE_PRIVATE);
    }

    public long getLastClickTime(String id) {
        return prefs.getLong("item_" + id, 0);
    }

    public long getLastAnyClickTime() {
        return prefs.getLong(ANY, 0);
    }

    public void recordClick(String id, long time) {
        prefs.edit().putLong("item_" + id, time).putLong(ANY, time).apply();
    }
}
