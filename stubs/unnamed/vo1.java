package unnamed;

// Stand-in for Tray's SharedPreferencesImport under the name "vo1" (not served); the work is in
// SharedPrefMigration.

import android.content.Context;

public class vo1 extends SharedPrefMigration {

    public vo1(Context context, String sharedPrefsName, String sharedPrefsKey, String trayKey) {
        super(context, sharedPrefsName, sharedPrefsKey, trayKey);
    }
}
