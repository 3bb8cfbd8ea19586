package unnamed;

import android.annotation.SuppressLint;

/**
 * A callback for receiving the result of an activity.
 *
 * @param <O> the type of the result expected
 */
public interface ActivityResultCallback<O> {
    /**
     * Called with the result of an activity.
     * @param result The result of the activity.
     */
    void onActivityResult(@SuppressLint("UnknownNullness") O result);
}
