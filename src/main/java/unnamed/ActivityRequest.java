/*
 * Wraps BaseRequest for an Activity or a Fragment host, with both constructors passing 4222 to the
 * superclass, and turns a RequestException from startInternal into a callback error.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class ActivityRequest extends BaseRequest {

    public ActivityRequest(Activity activity) {
        super(activity, 4222);
    }

    public ActivityRequest(Fragment fragment) {
        super(fragment, 4222);
    }

    @Override
    public String start() {
        String authToken = null;
        try {
            authToken = startInternal();
        } catch (RequestException e) {
            e.printStackTrace();
            // On failure the stack trace is printed, the callback (if any) gets the message, and
            // start returns null.
            if (callback != null)
                callback.onError(e.getMessage());
        }
        return authToken;
    }
}
