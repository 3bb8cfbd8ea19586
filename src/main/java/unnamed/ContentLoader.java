package unnamed;

import android.view.View;

import com.galvinex.solat.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Error handling for a screen that loads its content from the server: a failed request hides the
 * screen's progress, and while the screen has nothing to show it offers to load again.
 */
public final class ContentLoader {
    private final com.galvinex.solat.common.fragment.BaseFragment fragment;
    private Reloadable reloadable;

    public ContentLoader(com.galvinex.solat.common.fragment.BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void attach(Reloadable reloadable) {
        this.reloadable = reloadable;
    }

    public void setReloadable(Reloadable reloadable) {
        attach(reloadable);
    }

    public ResponseListener getErrorListener() {
        return apiError -> {
            fragment.dismissProgressDialog();
            View view = fragment.getView();
            if (view == null || reloadable == null || !reloadable.isEmpty()) return;
            Snackbar.make(view, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, v -> reloadable.reload())
                    .show();
        };
    }
}
