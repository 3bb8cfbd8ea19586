package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import csu.org.dependency.volley.DefaultApplication;

/**
 * How the news feed is laid out.
 */
public final class FeedPreferences {

    private static FeedPreferences instance;

    private final SharedPreferences prefs;

    private FeedPreferences(Context context) {
        prefs = context.getSharedPreferences("feed", Context.MODE_PRIVATE);
    }

    public static synchronized FeedPreferences getInstance() {
        if (instance == null) {
            instance = new FeedPreferences(DefaultApplication.getInstance());
        }
        return instance;
    }

    /** Rows in the compact form; the full form until set. */
    public boolean isCompactLayout() {
        return prefs.getBoolean("compactLayout", false);
    }
}
