/*
 * Base for handlers bound to a FragmentActivity and a Listener: subclasses implement execute and
 * onActivityResult and report back through the Listener's onNotice or onShare, while onMessage is
 * an empty hook to override.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Обработчик результатов Activity
 */
public abstract class ActivityResultHandler {

    protected FragmentActivity activity;

    protected Listener listener;

    public ActivityResultHandler(FragmentActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public abstract void execute();

    protected void onMessage(String message) {
    }

    public interface Listener {
        void onNotice(String message);

        void onShare(String title, UserInfo userInfo, String url);
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
