package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The downloaded update: its version code and the path of the apk (or patch), and whether an
 * update is waiting.
 */
public class UpdateStorage {

    private final SharedPreferences prefs;

    public UpdateStorage(Context context) {
        prefs = context.getSharedPreferences("update", Context.MODE_PRIVATE);
    }

    public int getVersionCode() {
        return prefs.getInt("versionCode", 0);
    }

    public void setVersionCode(int versionCode) {
        prefs.edit().putInt("versionCode", versionCode).apply();
    }

    public String getApkPath() {
        return prefs.getString("apkPath", "");
    }

    public void setApkPath(String path) {
        prefs.edit().putString("apkPath", path).apply();
    }

    public void setHasUpdate(boolean hasUpdate) {
        prefs.edit().putBoolean("hasUpdate", hasUpdate).apply();
    }
}
