/*
 * Tray preferences module named praytime_preferences, at version 1, that on creation copies every
 * key from the SharedPreferences file of the same name into itself. onCreate lists the keys
 * present at that moment and migrates each one under an unchanged key name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.SharedPreferencesImport;

public class PrayerPreferencesMigration extends TrayPreferences {

    public PrayerPreferencesMigration(Context context) {
        super(context, "praytime_preferences", 1);
    }

    @Override
    protected void onCreate(int oldVersion) {
        super.onCreate(oldVersion);
        SharedPreferences preferences = getContext().getSharedPreferences("praytime_preferences", Context.MODE_PRIVATE);
        Set<String> keys = preferences.getAll().keySet();
        for (String key : keys) {
            migrate(new SharedPreferencesImport(getContext(), "praytime_preferences", key, key));
        }
    }
}
