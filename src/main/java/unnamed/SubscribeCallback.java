/*
 * Finishes a subscribe or unsubscribe request from the author popup: it hides the spinner, shows
 * the more button again and refreshes the row at the stored position with the notify payload.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import galvinex.com.news.R;

public final class SubscribeCallback implements FollowCallback {
    final View moreBtn;
    final View progress;
    final AbsAuthorAdapter adapter;
    final int position;

    SubscribeCallback(View progress, View moreBtn, AbsAuthorAdapter adapter, int position) {
        this.progress = progress;
        this.moreBtn = moreBtn;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(boolean success, String msg) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        if (moreBtn != null) {
            moreBtn.setVisibility(View.VISIBLE);
        }
        adapter.notifyItemChanged(position, FeedNewsAdapter.payloadKeys.getNotifyPayload());

        // A long toast appears only on failure, showing msg or the generic error string when msg
        // is null; the row refresh above happens in both cases.
        if (!success) {
            Toast.makeText(adapter.mContext,
                    msg != null ? msg : adapter.mContext.getString(R.string.error),
                    Toast.LENGTH_LONG).show();
        }
    }
}
