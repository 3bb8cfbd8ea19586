package net.grandcentrix.tray.core;

// Stand-in for Tray's SharedPreferencesImport (net.grandcentrix.tray.core, not served): one key of a
// SharedPreferences file, to be copied into a Tray module by TrayPreferences.migrate.

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesImport {

    private final SharedPreferences preferences;
    private final String sharedPrefsKey;
    private final String trayKey;

    public SharedPreferencesImport(Context context, String sharedPrefsName, String sharedPrefsKey, String trayKey) {
        preferences = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        this.sharedPrefsKey = sharedPrefsKey;
        this.trayKey = trayKey;
    }

    public boolean shouldMigrate() {
        return preferences.contains(sharedPrefsKey);
    }

    /** The stored value as text, whatever type it was saved with. */
    public String getData() {
        Object value = preferences.getAll().get(sharedPrefsKey);
        return value == null ? null : String.valueOf(value);
    }

    public String getTrayKey() {
        return trayKey;
    }
}
