/*
 * Contract for showing a permission rationale, requesting a list of permissions with a listener,
 * and handling one permission.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public interface PermissionHelper {
    public void showRationale(Activity mActivity, RationaleCallback callback);
    public void requestPermissions(List<String> permissions, String data, ItemsListener listener);
    public boolean handlePermission(String permission, ResultCallback3 callback);
}
