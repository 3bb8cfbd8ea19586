/*
 * Binds author rows, each taken from an item's getAuthor, with follow, notification, dismiss and
 * profile actions. A follow tap goes through checkLoginThenFollow, which either follows at once or
 * parks the follow in pendingAction until onLoginEvent sees a user. followUser and unfollowUser
 * show a spinner, call the presenter after 500 ms and finish in markFollowed or markUnfollowed.
 * Those flip the author's flag, refresh the row with the notify payload so bindItem redraws only
 * follow state, and post an AuthorEntry carrying from on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import galvinex.com.news.R;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.IAuthor;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.List;
import kotlin.collections.CollectionsKt;
import org.greenrobot.eventbus.EventBus;

public abstract class AbsAuthorAdapter<T extends IAuthor> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    private final FragmentActivity activity;
    private final Context context;
    private final int from;
    private final NewsApi presenter;
    private final NewsCacheStore notifyStore;
    private final String source;
    /**
     * At most one deferred follow; a later login-gated tap replaces it, and onLoginEvent clears it
     * after running it once.
     */
    private Runnable pendingAction;

    public AbsAuthorAdapter(Fragment fragment, NewsApi newsPresenter, List<T> newsSources) {
        super(newsSources);
        presenter = newsPresenter;

        // Chosen only by whether the fragment implements FeedNewsAdapter.Callback; the class reads
        // it nowhere else and only exposes it through getSource.
        source = fragment instanceof FeedNewsAdapter.Callback ? "author_page_comment" : "home_comment";
        context = fragment.requireContext().getApplicationContext();
        activity = fragment.requireActivity();
        // Fragments implementing RangeStart supply their own value; others use the default, and
        // every AuthorEntry this adapter posts carries it.
        from = fragment instanceof RangeStart ? ((RangeStart) fragment).from()
                : FromType.Companion.getDefaultFrom();

        notifyStore = new NewsCacheStore(context);
        // Maps view type 100 to layout_follower, the only type this class registers.
        addItemType(100, R.layout.layout_follower);
    }

    /**
     * 打开主页
     */
    private void openProfile(AbstractUser item) {
        NewsRouter.companion.openAuthor(context, item);
    }

    /**
     * 关注 && 通知
     */
    private void setNotification(int position, AbstractUser item, boolean sub, View v) {
        View more = v.findViewById(R.id.feed_account_more_btn);
        View progress = v.findViewById(R.id.feed_account_unfollow_progress);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        if (more != null) {
            more.setVisibility(View.GONE);
        }
        SubscribeCallback callback = new SubscribeCallback(progress, more, this, position);
        if (sub) {
            if (presenter != null) {
                presenter.subscribe(item.getUserId(), callback);
            }
        } else if (presenter != null) {
            presenter.unsubscribe(item.getUserId(), callback);
        }
    }

    private void unfollowUser(int position, View v, AbstractUser item) {
        View more = v.findViewById(R.id.feed_account_more_btn);
        View progress = v.findViewById(R.id.feed_account_unfollow_progress);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        if (more != null) {
            more.setVisibility(View.GONE);
        }
        // new Handler() uses the calling thread's looper, so the request goes out 500 ms after the
        // menu tap from that thread while the spinner is already showing.
        new Handler().postDelayed(() -> {
            if (presenter != null) {
                presenter.unfollow(item.getUserId(), new FollowCallback() {
                    @Override
                    public void onResult(boolean suc, String msg) {
                        if (more != null) {
                            more.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        // Success clears the follow flag through markUnfollowed; failure leaves
                        // the row as it is and shows msg, or the generic error string when msg is
                        // null.
                        if (suc) {
                            markUnfollowed(item);
                        } else {
                            Toast.makeText(getContext(), msg != null ? msg : mContext.getString(R.string.error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }, 500);
    }

    public final Context getContext() {
        return context;
    }

    /**
     * The row is found by indexOf on the data list rather than by a stored position, so it tracks
     * the author even if rows shifted since binding; the notify payload limits bindItem to the
     * visibility toggle.
     */
    public void markUnfollowed(AbstractUser follow) {
        follow.setFollowed(false);
        notifyItemChanged(CollectionsKt.indexOf(getData(), follow), FeedNewsAdapter.payloadKeys.getNotifyPayload());

        EventBus.getDefault().post(new AuthorEntry(follow, from));
    }

    /**
     * 关注
     */
    private void followUser(int position, View v, AbstractUser item) {
        // The follow button is disabled rather than hidden, which blocks a second tap until the
        // callback enables it again.
        View follow = v.findViewById(R.id.feed_account_follow_btn);
        View progress = v.findViewById(R.id.feed_account_follow_progress);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        if (follow != null) {
            follow.setEnabled(false);
        }
        new Handler().postDelayed(() -> {
            if (presenter != null) {
                presenter.follow(item.getUserId(), new FollowCallback() {
                    @Override
                    public void onResult(boolean suc, String msg) {
                        if (follow != null) {
                            follow.setEnabled(true);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        if (suc) {
                            markFollowed(position, item);
                        } else {
                            Toast.makeText(getContext(), msg != null ? msg : mContext.getString(R.string.error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Same steps as markUnfollowed with the flag set to true, so bindItem swaps the two groups and
     * listeners receive a followed AuthorEntry.
     */
    public void markFollowed(int position, AbstractUser follow) {
        follow.setFollowed(true);
        notifyItemChanged(CollectionsKt.indexOf(getData(), follow), FeedNewsAdapter.payloadKeys.getNotifyPayload());
        EventBus.getDefault().post(new AuthorEntry(follow, from));
    }

    private void showPopupMenu(int position, View v, AbstractUser item) {
        // Notification state is read when the menu opens, and the title offers the opposite
        // action; for example, with notifications on the item reads turn off, and a tap passes
        // !sub = false, which unsubscribes.
        boolean sub = notifyStore.isNotificationOn(item.getUserId());
        PopupMenu popMenu = new PopupMenu(v.getContext(), v.findViewById(R.id.feed_account_more_btn));
        popMenu.getMenuInflater().inflate(R.menu.news_feed_popup_menu, popMenu.getMenu());
        MenuItem menuItem = popMenu.getMenu().findItem(R.id.set_notification);
        menuItem.setTitle(sub
                ? R.string.turn_off_notification
                : R.string.turn_on_notification);

        popMenu.setOnMenuItemClickListener(item1 -> {
            int id = item1.getItemId();
            if (id == R.id.unfollow) {
                unfollowUser(position, v, item);
                return true;
            } else if (id == R.id.set_notification) {
                setNotification(position, item, !sub, v);
                return true;
            }
            return false;
        });

        popMenu.show();
    }

    /**
     * Reports the author as not of interest when a presenter exists, logs the entity's index while
     * it is still in the list, then removes the whole entity.
     */
    public void dismissAuthor(AbstractUser item, T entity) {
        if (presenter != null) {
            presenter.notInterest(item);
        }

        Logger2.log("AbsAuthorAdapter", "remove: " + getData().indexOf(entity));
        remove(entity);
    }

    /**
     * With no logged-in user this starts login with the source's default type and parks the follow
     * in pendingAction; with a user it follows immediately.
     */
    private void checkLoginThenFollow(int position, View v, AbstractUser item) {
        LoginChecker checker = new LoginChecker(context);
        if (checker.getUser() == null) {
            LoginHelper.LoginSource loginSource = LoginHelper.source;
            loginSource.startLogin(context, loginSource.getDefaultType());
            // Follow once the login event arrives
            pendingAction = () -> followUser(position, v, item);
        } else {
            followUser(position, v, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        bindItem(helper, item, null);
    }

    /**
     * Returns early for a null holder, item or author. Follow state is applied on every call, full
     * or payload, and the two groups always get opposite visibility; text, avatar and click
     * handlers are set only when payloads are null or empty.
     */
    protected void bindItem(BaseViewHolder helper, T t, List<Object> payloads) {
        if (t != null && helper != null) {
            AbstractUser item = t.getAuthor();
            if (item == null) {
                return;
            }
            if (item.getFollowed()) {
                helper.setGone(R.id.feed_account_follow_group, false);
                helper.setGone(R.id.feed_account_more_group, true);
            } else {
                helper.setGone(R.id.feed_account_follow_group, true);
                helper.setGone(R.id.feed_account_more_group, false);
            }

            // Payload updates only refresh the follow state
            if (payloads == null || payloads.size() == 0) {
                helper.setText(R.id.feed_account_name, item.getUserName());
                helper.setText(R.id.feed_account_detail, "");

                helper.setTextResource(R.id.feed_account_follow_label, R.string.follow);

                helper.loadImage(R.id.feed_account_icon, item.getPicture(),
                        R.drawable.user_avatar_holder);
                // Position captured at bind time; SubscribeCallback refreshes this index, whereas
                // markFollowed and markUnfollowed look the row up by identity.
                int position = helper.getLayoutPosition();
                View view = helper.itemView;
                helper.setOnClick(R.id.feed_account_follow_btn, v -> checkLoginThenFollow(position, view, item));
                helper.setOnClick(R.id.feed_account_more_btn, v -> showPopupMenu(position, view, item));
                helper.setOnClick(R.id.feed_account_dismiss_btn, v -> dismissAuthor(item, t));
                // A NewsItem with disableFollow set ignores the tap; any other item, including a
                // NewsItem with the flag clear, opens the profile.
                helper.setOnClick(R.id.feed_account_icon, v -> {
                    if (t instanceof NewsItem) {
                        if (!((NewsItem) t).disableFollow) {
                            openProfile(item);
                        }
                        return;
                    }

                    openProfile(item);
                });
            }
        }
    }

    /**
     * Runs and clears the deferred follow only when the event carries a user; an event without one
     * leaves it waiting for a later login.
     */
    public final void onLoginEvent(LoginEvent e) {
        if (e.getUser() != null) {
            Runnable pendingAction = this.pendingAction;
            if (pendingAction != null) {
                pendingAction.run();
            }
            this.pendingAction = null;
        }
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public final int getFrom() {
        return this.from;
    }

    public final NewsApi getPresenter() {
        return this.presenter;
    }

    public final String getSource() {
        return this.source;
    }

    public final NewsCacheStore getNotifyStore() {
        return this.notifyStore;
    }

    public final void setPendingAction(Runnable runnable) {
        this.pendingAction = runnable;
    }
}
