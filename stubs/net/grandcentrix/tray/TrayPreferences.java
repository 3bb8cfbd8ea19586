package net.grandcentrix.tray;

// Stand-in for Tray's TrayPreferences (net.grandcentrix.tray, not served): a named, versioned
// key-value module. Each module is kept in a SharedPreferences file of its own, "tray_<module>";
// values are stored as strings, as Tray stores them.

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.grandcentrix.tray.core.SharedPreferencesImport;
import net.grandcentrix.tray.core.TrayItem;


public class TrayPreferences {

    private final Context context;
    private final SharedPreferences prefs;

    public TrayPreferences(Context context, String module, int version) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        prefs = this.context.getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
        SharedPreferences versions = this.context.getSharedPreferences("tray_versions", Context.MODE_PRIVATE);
        // A module already recorded keeps its first version, so passing a different version later
        // calls nothing here, whereas Tray compares the versions and calls onUpgrade or
        // onDowngrade.
        if (!versions.contains(module)) {
            onCreate(version);
            versions.edit().putInt(module, version).commit();
        }
    }

    /** Runs once, when the module is first opened. */
    protected void onCreate(int initialVersion) {
    }

    public Context getContext() {
        return context;
    }

    /** Copies the legacy value into this module unless the module already holds the key. */
    public void migrate(SharedPreferencesImport migration) {
        if (migration.shouldMigrate() && !contains(migration.getTrayKey())) {
            put(migration.getTrayKey(), migration.getData());
        }
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = prefs.getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defaultValue) {
        String value = prefs.getString(key, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defaultValue) {
        String value = prefs.getString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public float getFloat(String key, float defaultValue) {
        String value = prefs.getString(key, null);
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    public boolean put(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }

    public List<TrayItem> getAll() {
        List<TrayItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            items.add(new TrayItem(entry.getKey(), (String) entry.getValue()));
        }
        return items;
    }
}
