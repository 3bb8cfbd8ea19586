/*
 * Forwards View.OnScrollChangeListener callbacks, which need API level M, to a
 * ScrollChangeListener with all five arguments unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.M)
public class ScrollChangeForwarder implements View.OnScrollChangeListener {

    private final ScrollChangeListener listener;

    public ScrollChangeForwarder(ScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
