/*
 * Receives the result of a follow request started by `FeedNewsAdapter.doFollow`, holding the card
 * views, the news item, the adapter and the row position captured then. On any result it
 * re-enables the button and hides the progress. On success it marks the user followed, removes
 * them from the item's authors and the card from its row, drops the whole row once it is empty,
 * and posts an `AuthorEntry` event. On failure it shows the server message, or a generic error
 * when there is none.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import galvinex.com.news.R;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.v2.NewsItem;
import org.greenrobot.eventbus.EventBus;

public final class FollowCallbackImpl implements FollowCallback {

    final View button;
    final View progress;
    final AbstractUser user;
    final NewsItem item;
    final ViewGroup group;
    final View childView;
    final FeedNewsAdapter adapter;
    /**
     * The row position read when the follow began; it is used to remove the row.
     */
    final int position;
    final Context context;

    FollowCallbackImpl(View button, View progress, AbstractUser user,
                       NewsItem item, ViewGroup group, View childView,
                       FeedNewsAdapter adapter, int position, Context context) {
        this.button = button;
        this.progress = progress;
        this.user = user;
        this.item = item;
        this.group = group;
        this.childView = childView;
        this.adapter = adapter;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onResult(boolean success, String message) {
        this.button.setEnabled(true);
        this.progress.setVisibility(View.GONE);
        if (success) {
            this.user.setFollowed(true);

            ((NewsItem)this.item).authors.remove(this.user);
            if (this.group != null) {
                this.group.removeView(this.childView);
            }

            // the recommendation row goes once its last card is removed
            boolean isEmpty = this.group != null && this.group.getChildCount() == 0;
            if (isEmpty) {
                this.adapter.remove(this.position);
            }

            EventBus.getDefault().post(new AuthorEntry(this.user, this.adapter.getFrom()));
        } else {
            String msg = message;
            // A null server message falls back to the generic error string.
            if (message == null) {
                msg = this.context.getString(R.string.error);
            }

            Toast.makeText(this.context, (CharSequence)msg, Toast.LENGTH_LONG).show();
        }
    }
}
