/*
 * Binds news feed rows in a multi-type list adapter. The constructor maps item types to layouts.
 * `convert` either builds a row of author recommendation cards (type 11) or binds a news card:
 * counters, display mode, the type-specific image, poll or close button, and click handlers. Likes
 * run from `startLike` through a delayed `doLike` to `onLikeResponse` or `onLikeError`, and both
 * of those end in `resetLikeViews`. Follows go from `doFollow` to `FollowCallbackImpl`. Notify
 * payloads make a rebind refresh only the counters and icons. `likeInProgress`, the poll helper
 * map and the set of items already shown are shared across binds.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.chad.library.adapter.base.BaseViewHolder;

import galvinex.com.news.R;
import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.IAuthor;
import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;

public abstract class FeedNewsAdapter<T extends INewsItem> extends AbsAuthorAdapter implements FeedAdapterCallback {
    /**
     * Value 1 is passed to `notifyItemChanged`. `convert` then gets a non-empty payload list and
     * stops after refreshing icons and counters.
     */
    private static final int PAYLOAD_NOTIFY;
    /**
     * Value 2 is compared, as a string, with the first payload of a subtype-5 item so that a poll
     * refresh goes through the full bind.
     */
    private static final int PAYLOAD_POLL;
    private static final int PAYLOAD_OTHER;
    /**
     * "home_list" is sent as the source with the favourite and like requests.
     */
    private static final String homeSource;
    /**
     * Set by `startLike` and cleared by `resetLikeViews` on both a response and an error.
     */
    private boolean likeInProgress;
    /**
     * Keyed by item id; each poll bind replaces the previous helper for that id.
     */
    private final HashMap<String, PollsViewHelper> pollViews = new HashMap<>();
    public static final PayloadKeys payloadKeys;
    private boolean useCompactLayout = FeedPreferences.getInstance().isCompactLayout();
    /**
     * Membership follows the items' `equals`/`hashCode`, so each distinct item is tracked only on
     * its first bind.
     */
    private final HashSet<INewsItem> shownItems = new HashSet<>();

    public final boolean isLikeInProgress() {
        return this.likeInProgress;
    }

    public void onAttachRecycler() {
    }

    /**
     * Inflates one card per user without attaching it, wires profile, follow and close listeners,
     * and adds the card only when the container exists.
     */
    private void bindRecommends(NewsItem item, BaseViewHolder helper, List<AbstractUser> users, ViewGroup container) {
        Context context = this.getContext();
        Iterator<AbstractUser> iterator = users.iterator();

        while (iterator.hasNext()) {
            final AbstractUser user = iterator.next();
            View childView = LayoutInflater.from(context).inflate(R.layout.layout_item_recommend, container, false);
            TextView nameView = (TextView) childView.findViewById(R.id.recommend_user_name);
            nameView.setText(user.getUserName());
            TextView followersView = (TextView) childView.findViewById(R.id.recommend_followers);
            StringBuilder builder = new StringBuilder();
            // Shows the count, a space and the localised word, e.g. "120 followers".
            followersView.setText(builder.append(user.getFollowers()).append(' ').append(context.getString(R.string.followers)).toString());
            ImageView profileView = (ImageView) childView.findViewById(R.id.recommend_user_profile);
            profileView.setOnClickListener(clickView -> onProfileClick(context, user, clickView));
            ImageLoader2.getInstance().display(user.getPicture(), profileView, R.drawable.user_avatar_holder);
            View followButton = childView.findViewById(R.id.recommend_follower_btn);

            followButton.setOnClickListener(clickView -> {
                onFollowClick(context, this, childView, helper, user, item, container, clickView);
            });

            childView.findViewById(R.id.recommend_close_btn).setOnClickListener(clickView -> {
                onRecommendClose(item, user, container, childView, this, helper, clickView);
            });

            if (container != null) {
                container.addView(childView);
            }
        }

    }

    private static final void onProfileClick(Context context, AbstractUser author, View view) {
        NewsRouter.Companion router = NewsRouter.companion;
        router.openAuthor(context, author);
    }

    private static final void onFollowClick(
            Context context,
            FeedNewsAdapter feedNewsAdapter, View childView,
            BaseViewHolder itemViewHolder,
            AbstractUser author, NewsItem newsItem,
            ViewGroup viewGroup, View clickView) {
        // A null user from `LoginChecker` means nobody is logged in.
        if ((new LoginChecker(context)).getUser() != null) {
            feedNewsAdapter.doFollow(clickView, childView, itemViewHolder, author, newsItem, viewGroup);
        } else {
            // ask for login first and follow once it has finished
            LoginHelper.LoginSource source = LoginHelper.source;
            source.startLogin(context, source.getDefaultType());
            // The deferred action captures the same views and holder, so `doFollow` reads the
            // holder position again when it finally runs.
            feedNewsAdapter.setPendingAction(() -> FeedNewsAdapter.followAfterLogin(feedNewsAdapter, clickView, childView, itemViewHolder, author, newsItem, viewGroup));
        }
    }

    private static final void followAfterLogin(
            FeedNewsAdapter feedNewsAdapter, View button, View childView, BaseViewHolder helper,
            AbstractUser author, NewsItem item, ViewGroup group) {
        feedNewsAdapter.doFollow(button, childView, helper, author, item, group);
    }

    /**
     * Removing the user from `authors` keeps a later rebind from recreating the closed card. The
     * presenter is then told the author is not of interest.
     */
    private static final void onRecommendClose(NewsItem newsItem, AbstractUser author, ViewGroup group, View childView, FeedNewsAdapter feedNewsAdapter, BaseViewHolder itemViewHolder, View clickView) {
        List<AbstractUser> users = newsItem.authors;
        users.remove(author);
        if (group != null) {
            group.removeView(childView);
        }

        NewsApi presenter = feedNewsAdapter.getPresenter();
        if (presenter != null) {
            presenter.notInterest(author);
        }

        // the whole recommendation row goes once its last card is closed
        if ((group == null || group.getChildCount() != 0) ? false : true) {
            // The position is read at close time, so rows that shifted since the bind are removed
            // at their current index.
            int position = itemViewHolder.getPosition();
            Logger2.log("AbsNewsAdapter", "remove " + position);
            feedNewsAdapter.remove(position);
        }
    }

    private void toggleFavourite(int position, T item) {

        NewsCacheStore notifyStore = this.getNotifyStore();
        long ts = System.currentTimeMillis();
        // The boolean returned by `collectNews` is sent as the favourite flag. The row is rebound
        // with the notify payload so only its icons and counts change.
        boolean isFavourite = notifyStore.collectNews(item, false, ts);

        NewsProviderHolder.Companion holder = NewsProviderHolder.Companion;
        NewsApi provider = holder.createProvider();
        provider.favourite(item.getNewsId(), isFavourite, homeSource);
        notifyItemChanged(position, PAYLOAD_NOTIFY);
        EventBus.getDefault().post(new NewsFavouriteEvent(item, this.getFrom()));
    }

    private static final void onShareClick(FeedNewsAdapter feedNewsAdapter, INewsItem iNewsItem, View view) {
        // The cast holds because this handler is wired only in the `display == 6` branch, which
        // runs for `NewsItem` data.
        ShareIntents.shareUrl(feedNewsAdapter.mContext, ((NewsItem) iNewsItem).shareUrl);
    }

    private static final void onCloseClick(FeedNewsAdapter feedNewsAdapter, INewsItem iNewsItem, BaseViewHolder itemViewHolder, View view) {
        NewsApi presenter = feedNewsAdapter.getPresenter();
        if (presenter != null) {
            presenter.notInterest(iNewsItem);
        }

        // Wired only for item type 105 cards.
        feedNewsAdapter.remove(itemViewHolder.getPosition());
    }

    private static final void onCommentClick(FeedNewsAdapter feedNewsAdapter, INewsItem iNewsItem, View view) {
        feedNewsAdapter.openItem(iNewsItem);
    }

    private static final void onLikeClick(FeedNewsAdapter feedNewsAdapter, BaseViewHolder itemViewHolder, INewsItem iNewsItem, View view) {
        // Passes the whole row view so `startLike` can find the like group, icon and progress
        // inside it.
        feedNewsAdapter.startLike(itemViewHolder.getPosition(), itemViewHolder.itemView, iNewsItem);
    }

    private static final void onCollectClick(
            FeedNewsAdapter feedNewsAdapter,
            BaseViewHolder helper,
            INewsItem item, View view) {
        int position = helper.getPosition();
        feedNewsAdapter.toggleFavourite(position, item);
    }

    /**
     * The container is cleared first because recycled holders still carry the cards of an earlier
     * binding.
     */
    private final void bindRecommendList(BaseViewHolder itemViewHolder, NewsItem item) {
        ViewGroup container =
                (ViewGroup) itemViewHolder.getView(R.id.recommends_container);
        if (container != null) {
            container.removeAllViews();
        }
        this.bindRecommends(item, itemViewHolder, item.authors, container);
    }

    /**
     * Walks all data with a running index and flags every item whose author id matches, rebinding
     * each with the notify payload.
     */
    private final void updateFollowState(IAuthor author, boolean followed) {
        List<T> data = this.getData();
        if (data != null) {
            int i = 0;

            for (Iterator<T> iterator = data.iterator(); iterator.hasNext(); ++i) {
                T item = iterator.next();
                AbstractUser itemAuthor = item.getAuthor();
                String itemUserId = itemAuthor != null ? itemAuthor.getUserId() : null;
                String userId = author.getAuthor().getUserId();
                // `Objects.equals` lets items without an author compare null ids instead of
                // failing on the lookup.
                if (Objects.equals(itemUserId, userId)) {
                    item.getAuthor().setFollowed(followed);
                    this.notifyItemChanged(i, PAYLOAD_NOTIFY);
                }
            }
        }

    }

    /**
     * The button is disabled before the request so repeated taps cannot start a second follow
     * while one is pending.
     */
    private final void doFollow(final View button, final View childView, final BaseViewHolder itemViewHolder, final AbstractUser user, final NewsItem newsItem, final ViewGroup viewGroup) {
        final int position = itemViewHolder.getPosition();
        final Context context = this.getContext();
        final View followProgressView = childView.findViewById(R.id.recommend_follow_progress);
        button.setEnabled(false);
        // FollowCallbackImpl hides the progress and re-enables the button when the result arrives.
        followProgressView.setVisibility(View.VISIBLE);
        NewsApi presenter = this.getPresenter();
        if (presenter != null) {
            presenter.follow(user.getUserId(), new FollowCallbackImpl(button, followProgressView, user, newsItem, viewGroup, childView, this, position, context));
        }
    }

    /**
     * `liked` is the target state chosen by `canBeLiked` before the delay, not the store's state
     * when the request is sent.
     */
    private static final void doLike(FeedNewsAdapter feedNewsAdapter, final INewsItem item,final boolean liked,final View root,final View progress,final View icon, int position,final Context context) {
        NewsApi presenter = feedNewsAdapter.getPresenter();
        if (presenter != null) {
            presenter.like(item, liked, homeSource,
                    apiResult -> FeedNewsAdapter.onLikeResponse(
                            feedNewsAdapter, root, progress, icon, item, liked, position, context, apiResult),
                    apiError -> onLikeError(feedNewsAdapter, root, progress, icon, context, apiError));
        }
    }

    private static final void onLikeError(FeedNewsAdapter feedNewsAdapter, View group, View prgs, View icon, Context context, ApiError error) {
        feedNewsAdapter.resetLikeViews(group, prgs, icon);
        Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show();
    }

    private static final void onLikeResponse(
            FeedNewsAdapter feedNewsAdapter, View group, View prgs, View icon,
            INewsItem rItem, boolean liked, int position,
            Context ctx, BaseResponse result) {
        feedNewsAdapter.resetLikeViews(group, prgs, icon);
        // A status of 1 counts as success. Any other status, or a null result, shows the server
        // message instead.
        if (result != null && result.status == 1) {
            if (rItem instanceof NewsItem) {
                NewsItem newsItem = (NewsItem) rItem;
                // Adds one when liking and subtracts one when unliking; for example, 10 likes with
                // `liked` false become 9.
                newsItem.setLikes(newsItem.getLikes() + (int) (!liked ? (long) -1 : (long) 1));
            }

            NewsCacheStore store = feedNewsAdapter.getNotifyStore();
            String newsId = rItem.getNewsId();
            // The store is updated so the next bind draws the liked icon and the next tap unlikes.
            store.setLiked(newsId, liked);
            feedNewsAdapter.notifyItemChanged(position, PAYLOAD_NOTIFY);
            EventBus.getDefault().post(new NewsPosition(rItem, feedNewsAdapter.getFrom()));
        } else {
            Toast.makeText(ctx, (CharSequence) (result != null ? result.msg : null), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Undoes every change `startLike` made to the row and clears the in-progress flag.
     */
    private final void resetLikeViews(View group, View prgs, View icon) {
        this.likeInProgress = false;
        group.setEnabled(true);
        icon.setVisibility(View.VISIBLE);
        prgs.setVisibility(View.GONE);
    }

    /**
     * True when the store has no like for this id, so a tap likes an unliked item and unlikes a
     * liked one.
     */
    public boolean canBeLiked(T item) {
        NewsCacheStore store = this.getNotifyStore();
        String newsId = item.getNewsId();
        return !store.isLiked(newsId);
    }

    /**
     * After the base class updates, every feed item by the same author is flagged so its follow
     * state matches.
     */
    @Override
    public void markFollowed(int position, AbstractUser author) {
        super.markFollowed(position, author);
        this.updateFollowState((IAuthor) author, true);
    }

    @Override
    public void markUnfollowed(AbstractUser author) {
        super.markUnfollowed(author);
        this.updateFollowState((IAuthor) author, false);
    }

    /**
     * Routes the untyped callback to the typed `convert`, which does all the binding.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item, List list) {
        this.convert(helper, (T) (INewsItem) item, list);
    }

    @Override
    public void bindItem(BaseViewHolder helper, IAuthor authorEntry, List list) {
        this.convert(helper, (T) (INewsItem) authorEntry, list);
    }

    protected void convert(BaseViewHolder helper, T data, List<Object> list) {
        if (helper != null && data != null) {
            // Tags the row view with its current position.
            helper.convertView.setTag(helper.getPosition());
            if (data.getType() == 11) {
                // recommendations are only bound on a bind without payloads
                if (list == null || list.size() != 0) {
                    return;
                }
                this.bindRecommendList(helper, (NewsItem) data);
                helper.finishBind();
                return;
            }

            // The base class binds the shared author part before the feed-specific views.
            super.bindItem(helper, data, list);

            int collectIcon = R.id.feed_collect_icon;
            // Icons come from the store on every bind, payload binds included, so a notify payload
            // redraws them.
            helper.setImageResource(collectIcon,
                    this.getNotifyStore().isCollected(data) ? R.drawable.ic_news_collected : R.drawable.ic_news_collect);
            helper.setImageResource(R.id.feed_like_icon, this.getNotifyStore().isLiked(data.getNewsId()) ? R.drawable.ic_news_liked : R.drawable.ic_news_like);
            boolean isNewsItem = data instanceof NewsItem;
            if (isNewsItem) {
                NewsItem newsItem = (NewsItem) data;
                // Counts are set before the payload check, which lets a notify-payload rebind
                // refresh them.
                helper.setText(R.id.feed_like_count, String.valueOf(newsItem.getLikes()));
                helper.setText(R.id.feed_comment_count, String.valueOf(newsItem.comments));
                helper.setText(R.id.feed_share_count, String.valueOf(newsItem.shares));
            }

            boolean payloadPoll;
            if (!(list != null && list.size() == 0)) {
                // a payload update only goes on when it refreshes a poll
                if (data.getSubType() == 5) {
                    // For example, a payload list of [2] on a subtype-5 item continues and renders
                    // the poll with `payloadPoll` true. A payload of [1] returns after the
                    // counters.
                    payloadPoll = Objects.equals(String.valueOf(PAYLOAD_POLL), list.get(0).toString());
                } else {
                    payloadPoll = false;
                }

                Logger2.log("PollsViewHelper", "payloads not empty. " + data.getSubType() + ", " + payloadPoll);
                if (!payloadPoll) {
                    return;
                }
            } else {
                payloadPoll = false;
            }

            if (isNewsItem) {
                NewsItem newsItem = (NewsItem) data;
                if (newsItem.disableFollow) {
                    helper.setVisible(R.id.feed_account_follow_group, false);
                    helper.setVisible(R.id.feed_account_notification_icon, false);
                    helper.setVisible(R.id.feed_account_more_btn, false);
                }

                CharSequence displayString = newsItem.getDisplayTestString(mContext);
                int accountDetail = R.id.feed_account_detail;

                // The detail line is hidden when its text is empty.
                boolean visible = !(displayString.length() == 0);
                helper.setVisible(accountDetail, visible);
                helper.setText(accountDetail, displayString);
                int display = newsItem.display;
                BitmapDrawable pinnedDrawable = null;
                // Display 3 shows a verified badge and 4 to 6 a pinned badge. Any other value
                // leaves the drawable null, which clears a badge left on a recycled view.
                switch (display) {
                    case 3:
                        pinnedDrawable =
                                new BitmapDrawable(
                                        this.mContext.getResources(),
                                        BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.ic_verified));
                        break;
                    case 4:
                    case 5:
                    case 6:
                        pinnedDrawable = new BitmapDrawable(this.mContext.getResources(), BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.ic_pinned));
                        break;
                }

                String drawableName = pinnedDrawable != null ? pinnedDrawable.toString() : null;
                if (drawableName == null) {
                    drawableName = "null";
                }
                Logger2.log(com.chad.library.adapter.base.BaseQuickAdapter.TAG, "pinned drawable: " + drawableName);
                TextView nameView = (TextView) helper.getView(R.id.feed_account_name);
                if (nameView != null) {
                    nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, pinnedDrawable, null);
                }

                TextView namePadded = (TextView) helper.getView(R.id.feed_account_name);
                if (namePadded != null) {
                    // 3 dp is converted to pixels for the gap between the name and the badge.
                    namePadded.setCompoundDrawablePadding((int) DimenUtils.dpToPx(this.mContext, 3.0F));
                }

                // Display 5 hides the account bar, bottom bar and content; 7 shows only the
                // content; 6 shows the account bar, turns its follow button into Share and hides
                // the bottom bar; any other value shows all three. The content visibility set here
                // is set again by the subtype check below.
                if (newsItem.display == 5)

                {
                    helper.setVisible(R.id.feed_account_layout, false);
                    helper.setVisible(R.id.feed_bottom_layout, false);
                    helper.setVisible(R.id.feed_item_content, false);
                } else if (newsItem.display == 7)

                {
                    helper.setVisible(R.id.feed_account_layout, false);
                    helper.setVisible(R.id.feed_bottom_layout, false);
                    helper.setVisible(R.id.feed_item_content, true);
                } else if (newsItem.display == 6)

                {
                    helper.setVisible(R.id.feed_account_layout, true);
                    helper.setVisible(R.id.feed_bottom_layout, false);
                    helper.setVisible(R.id.feed_item_content, true);
                    helper.setTextResource(R.id.feed_account_follow_label, R.string.share);
                    helper.setOnClick(R.id.feed_account_follow_btn,
                            view -> onShareClick(this, data, view));

                } else

                {
                    helper.setVisible(R.id.feed_account_layout, true);
                    helper.setVisible(R.id.feed_bottom_layout, true);
                    helper.setVisible(R.id.feed_item_content, true);
                }


            }

            // Subtype 1 hides the title text; every other subtype shows it.
            if (data.getSubType() == 1) {
                helper.setVisible(R.id.feed_item_content, false);
            } else {
                helper.setVisible(R.id.feed_item_content, true);
                helper.setText(R.id.feed_item_content, data.getTitle());
            }

            // Types 1, 2, 4, 102 and 104 load the head image. Type 108 renders a poll, 101 sets
            // the title, and 105 loads the image with a placeholder and wires the close button.
            switch (data.getItemType()) {
                case 1:
                    loadHeadImage(helper, R.id.feed_item_image, data);
                    break;
                case 2:
                    Logger2.log(com.chad.library.adapter.base.BaseQuickAdapter.TAG, "video cover:" + data.getHeadImg());
                    loadHeadImage(helper, R.id.feed_item_image, data);
                    break;
                case 4:
                    Logger2.log(com.chad.library.adapter.base.BaseQuickAdapter.TAG, "video cover:" + data.getHeadImg());
                    loadHeadImage(helper, R.id.feed_item_image, data);
                    break;
                case 108:
                    if (isNewsItem) {
                        NewsItem item = (NewsItem) data;
                        if (item.polls != null) {
                            int pollContainerId = R.id.poll_view_contanier;
                            View pollContainer = helper.getView(pollContainerId);
                            // A new helper is created on each bind and stored under the item id,
                            // replacing the previous one.
                            PollsViewHelper pollsViewCtrl = new PollsViewHelper((LinearLayout) pollContainer, item, "home_list", this.getFrom());
                            this.pollViews.put(item.id, pollsViewCtrl);
                            pollsViewCtrl.render(payloadPoll);
                            helper.addOnClick(pollContainerId);
                        }
                    }
                    break;
                case 101:
                    helper.setText(R.id.feed_item_content, data.getTitle());
                    break;
                case 102:
                    loadHeadImage(helper, R.id.feed_item_image, data);
                    break;
                case 104:
                    loadHeadImage(helper, R.id.feed_item_image, data);
                    break;
                case 105:
                    helper.loadImage(R.id.feed_item_image, data.getHeadImg(), R.drawable.news_item_replace_photo);
                    helper.setOnClick(R.id.btn_close,
                            (view) -> onCloseClick(this, data, helper, view));
                    break;
            }

            // Handlers are rebound on every full bind so they capture this holder and the current
            // item.
            helper.setOnClick(R.id.feed_comment_group,
                    (view) -> onCommentClick(this, data, view));
            helper.setOnClick(R.id.feed_like_group,
                    (view) -> onLikeClick(this, helper, data, view));
            helper.setOnClick(collectIcon,
                    (view) -> onCollectClick(this, helper, data, view));
            // The share group is handled by the adapter's child-click listener rather than a
            // handler set here.
            helper.addOnClick(R.id.feed_share_group);
            // each item is reported once when it is first shown
            if (!this.shownItems.contains(data)) {
                this.shownItems.add(data);
                if (isNewsItem) {
                    (new ExposureTracker()).track((NewsItem) data);
                }
            }
        }
    }

    public void loadHeadImage(BaseViewHolder itemViewHolder, int imageId, T itemWithImage) {
        // Does nothing when the holder, the image view or the image URL is missing.
        String headImg = itemWithImage != null ? itemWithImage.getHeadImg() : null;
        ImageView imageView = itemViewHolder != null ? (ImageView) itemViewHolder.getView(imageId) : null;
        if (imageView != null && headImg != null) {
            itemViewHolder.loadImage(imageId, headImg, R.drawable.news_item_replace_photo);
        }
    }

    public void openItem(T item) {
        if (item instanceof NewsItem) {
            ((NewsItem) item).source = this.getSource();
        }

        // Type 2 news items open the news comment screen; all other items go through the router
        // with the comment go-flag.
        if (item.getType() == 2 && item instanceof NewsItem) {
            NewsCommentFragment.Companion starter = NewsCommentFragment.Companion;
            NewsItem newsItem = (NewsItem) item;
            Context context = this.mContext;
            starter.start(context, newsItem);
        } else {
            NewsRouter.Companion router = NewsRouter.companion;
            Context context = this.getContext();
            router.startWithCode(context, (INewsItem) item, CommentFragment.Companion.getGoFlagValue());
        }
    }

    public FeedNewsAdapter(BaseNewsListFragment<?> fragment, NewsApi presenter, List<T> list) {
        super(fragment, presenter, list);
        // Item types 2 and 4 share the video layout; `convert` relies on these ids to choose which
        // views to bind.
        this.addItemType(105, R.layout.item_news_feed_card);
        this.addItemType(101, R.layout.item_news_feed_norm);
        int videoLayoutRes = R.layout.item_news_feed_video;
        this.addItemType(4, videoLayoutRes);
        this.addItemType(2, videoLayoutRes);
        this.addItemType(1, R.layout.item_news_feed_image);
        this.addItemType(11, R.layout.layout_feed_recommends);
        this.addItemType(108, R.layout.item_news_feed_container);

    }

    public void startLike(int position, final View view, final T item) {
        this.likeInProgress = true;
        final Context context = this.getContext();
        View group = view.findViewById(R.id.feed_like_group);
        final View icon = view.findViewById(R.id.feed_like_icon);
        final View prgs = view.findViewById(R.id.feed_like_progress);
        // The target state is decided now, before the delayed request, from the current liked flag
        // in the store.
        final boolean like = this.canBeLiked(item);

        group.setEnabled(false);
        icon.setVisibility(View.GONE);
        prgs.setVisibility(View.VISIBLE);
        // `new Handler()` posts to the calling thread's Looper. The request starts 500 ms after
        // the progress spinner appears.
        new Handler().postDelayed(() -> {
            doLike(this, item, like, group,
                    prgs, icon,
                    position, context);
        }, (long) 500);
    }

    public static final int getPollPayload() {
        return PAYLOAD_POLL;
    }

    public static final int getNotifyPayload() {
        return PAYLOAD_NOTIFY;
    }

    static {
        PAYLOAD_NOTIFY = 1;
        PAYLOAD_POLL = 2;
        PAYLOAD_OTHER = 3;
        homeSource = "home_list";
        // `payloadKeys` exposes the payload constants through an instance.
        payloadKeys = new PayloadKeys((DefaultConstructorMarker) null);
    }

    public static interface Callback {
    }

    public static final class PayloadKeys {
        public final int getPollPayload() {
            return FeedNewsAdapter.getPollPayload();
        }

        public final int getNotifyPayload() {
            return FeedNewsAdapter.getNotifyPayload();
        }

        private PayloadKeys() {
        }

        public PayloadKeys(DefaultConstructorMarker marker) {
            this();
        }
    }
}
