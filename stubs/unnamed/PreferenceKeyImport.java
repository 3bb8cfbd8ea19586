package unnamed;

// Stand-in for Tray's SharedPreferencesImport under the name "PreferenceKeyImport" (not served); the work is in
// SharedPrefMigration.

import android.content.Context;

public class PreferenceKeyImport extends SharedPrefMigration {

    public PreferenceKeyImport(Context context, String sharedPrefsName, String sharedPrefsKey, String trayKey) {
        super(context, sharedPrefsName, sharedPrefsKey, trayKey);
    }
}
