package unnamed;

import android.content.Context;

import com.activeandroid.ActiveAndroid;

/**
 * Opens and closes the ActiveAndroid databases, so that a Quran database file copied over the old
 * one is used from then on.
 */
public final class DatabaseHelper {

    private DatabaseHelper() {
    }

    public static void open(Context context) {
        ActiveAndroid.initialize(context);
    }

    public static void close() {
        ActiveAndroid.dispose();
    }
}
