package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

// Creates the appropriate client for checking network availability
// based on the application permissions.
public class NetworkClientFactory {
    public ResultSource createClient(Context context, ResultSource.ResultCallback listener) {
        // Checked on every call. Without permission a no-op client is returned, so callers never
        // receive null.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            return new NetworkStateClient(context, listener);
        } else {
            return new NoOpLifecycleListener();
        }
    }
}
