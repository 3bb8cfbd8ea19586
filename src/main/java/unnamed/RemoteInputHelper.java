/*
 * Converts arrays of RemoteInputHelper into platform RemoteInput arrays, one element at a time,
 * through convert.
 */
package unnamed;

import android.app.RemoteInput;

public final class RemoteInputHelper {

    // Conversion is unavailable; always throws a NullPointerException.
    static RemoteInput convert(RemoteInputHelper remoteInput) {
        throw null;
    }

    /**
     * A null input gives null and an empty input gives an empty array without calling convert.
     * Every other element goes through convert.
     */
    static RemoteInput[] toRemoteInputs(RemoteInputHelper[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        }
        RemoteInput[] output = new RemoteInput[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            RemoteInputHelper remoteInput = remoteInputs[i];
            output[i] = convert(null);
        }
        return output;
    }
}
