/*
 * Creates partial wake locks whose tags carry a WorkManager prefix and records each tag in a
 * weak-keyed map. logHeldWakeLocks uses that map to report which locks are still held. Because the
 * keys are weak, the map does not keep locks from being garbage collected.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class WakeLockLogger {
    private static final String TAG = LoggerFactory.getLogger("WakeLocks");
    private static final WeakHashMap<PowerManager.WakeLock, String> heldWakeLocks = new WeakHashMap<>();

    public static void logHeldWakeLocks() {
        Map<PowerManager.WakeLock, String> copy = new HashMap<>();
        synchronized (heldWakeLocks) {
            // The copy is made under the lock, so the isHeld checks and logging run outside it,
            // unaffected by entries the weak map drops meanwhile.
            copy.putAll(heldWakeLocks);
        }
        for (PowerManager.WakeLock key : copy.keySet()) {
            if (key != null && key.isHeld()) {
                LoggerFactory.getDefault().log(TAG, String.format("WakeLock held for %s", copy.get(key)));
            }
        }
    }

    public static PowerManager.WakeLock acquireWakeLock(Context context, String wakeLock) {
        String tag = "WorkManager: " + wakeLock;
        // The lock is only created and recorded here; the caller acquires and releases it.
        PowerManager.WakeLock newWakeLock = ((PowerManager) context.getApplicationContext().getSystemService("power")).newWakeLock(1, tag);
        synchronized (heldWakeLocks) {
            heldWakeLocks.put(newWakeLock, tag);
        }
        return newWakeLock;
    }
}
