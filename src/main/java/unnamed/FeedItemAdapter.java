/*
 * Binds rows of a news feed list, splitting on the item's type field. Items with a type from 50 to
 * 60 are dialog, go-premium or postcard cards and are bound entirely here by their concrete class.
 * Every other item goes through the base adapter's convert first and then gets extra fields if its
 * item type is 107 (hymne card) or 106 (daily verse). Taps on the cards go to static handlers that
 * run the item's actions, log analytics events, open billing, editor, share or confirm dialogs,
 * and mostly remove the row at its current adapter position. The visible flag and the click
 * throttle are state shared across binds and taps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.chad.library.adapter.base.BaseViewHolder;

import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.mplus.billing.BillingDialog;
import galvinex.com.mplus.news.DialogItem;
import galvinex.com.mplus.news.GoPremiumItem;
import galvinex.com.mplus.news.postcard.PostcardNewsItem;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.IAuthor;
import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import org.greenrobot.eventbus.EventBus;

public abstract class FeedItemAdapter extends BaseAdNewsAdapter<NewsItem> {

    /**
     * The only ViewTypeConstants instance, since its constructor is private; it lets callers read
     * the view types through an object.
     */
    public static final ViewTypeConstants Companion = new ViewTypeConstants();
    /**
     * Values 51 to 54 also fall inside the 50..60 type range tested by isPostcardItem.
     */
    private static final int TYPE_DIALOG = 51;
    private static final int TYPE_GO_PREMIUM = 52;
    private static final int TYPE_POSTCARD = 53;
    private static final int TYPE_VERSE = 54;

    public static final class ViewTypeConstants {
        public int getDialogType() {
            return FeedItemAdapter.getDialogType();
        }

        public int getGoPremiumType() {
            return FeedItemAdapter.getGoPremiumType();
        }

        public int getVerseType() {
            return FeedItemAdapter.getVerseType();
        }

        private ViewTypeConstants() {
        }

    }

    /**
     * Loaded once per adapter and applied to the daily-verse caption and content when the verse
     * has no translation.
     */
    private final Typeface arabicTypeface;
    /**
     * Holds the per-id and any-item click times that onItemClick checks and records.
     */
    private final ClickThrottle clickThrottle;
    /**
     * Applied to the same two daily-verse views when a translation exists.
     */
    private final Typeface latinTypeface;
    /**
     * Read by isPhotoCommunityEnabled for the stored photo community JSON.
     */
    private final GeneralStorage storage;
    /**
     * Read at every bind of a 107 row to show or hide R.id.space; starts true.
     */
    private boolean visible = true;

    public FeedItemAdapter(NewsListFragment newsListFragment, NewsApi newsApi) {
        super(newsListFragment, newsApi, (List) new ArrayList());
        this.storage = new GeneralStorage(getContext());
        Context context = newsListFragment.getContext();
        this.clickThrottle = new ClickThrottle(context);
        // The fragment must already have a context here, and Typeface.createFromAsset throws if
        // either font asset is absent, so construction fails in both cases.
        this.arabicTypeface = Typeface.createFromAsset(newsListFragment.getContext().getAssets(), "arabic.ttf");
        this.latinTypeface = Typeface.createFromAsset(newsListFragment.getContext().getAssets(), "fonts/BebasNeue-Regular.otf");
        // Each view type is tied to its layout; types 107 and 106 are bound in the second branch
        // of convert, after the base binding.
        addItemType(TYPE_DIALOG, R.layout.feed_item_dialog);
        addItemType(TYPE_GO_PREMIUM, R.layout.feed_item_go_premium);
        addItemType(TYPE_POSTCARD, R.layout.feed_item_postcard);
        addItemType(TYPE_VERSE, R.layout.feed_item_verse);
        addItemType(107, R.layout.news_card_view_hymne);
        addItemType(106, R.layout.news_card_view_daily_verse);
    }

    /**
     * The list and ad calls of the Kotlin base, seen from Java under the erased names of the
     * adapter library.
     */
    @Override
    public void addData(int index, Collection data) {
        super.addData(index, (Collection<Object>) data);
    }

    @Override
    public void setNewData(List data) {
        super.setNewData((List<Object>) data);
    }

    public static final int getDialogType() {
        return TYPE_DIALOG;
    }

    public static final int getGoPremiumType() {
        return TYPE_GO_PREMIUM;
    }

    public static final int getVerseType() {
        return TYPE_VERSE;
    }

    /**
     * Cards of type 50..60 never call the base convert, so any view the base would fill stays
     * untouched; a 50..60 item that is none of the three card classes gets nothing bound at all.
     * The listeners capture this holder and item, and each bind sets them again.
     */
    public void convert(BaseViewHolder itemViewHolder, NewsItem newsItem, List<Object> list) {
        ItemSpec itemSpec;

        if (isPostcardItem(newsItem)) {
            if (newsItem instanceof DialogItem) {
                final DialogItem dialogItem = (DialogItem) newsItem;
                if (itemViewHolder != null) {
                    itemViewHolder.setVisible(R.id.feed_item_dialog_close, dialogItem.isClosable());
                }
                if (itemViewHolder != null) {
                    itemViewHolder.setImageResource(R.id.feed_item_dialog_icon, dialogItem.getIconRes());
                }
                if (itemViewHolder != null) {
                    itemViewHolder.setText(R.id.feed_item_dialog_header, dialogItem.getHeader());
                }
                if (itemViewHolder != null) {
                    itemViewHolder.setText(R.id.feed_item_dialog_message, dialogItem.getSubMessage());
                }
                // An empty image URL skips every image call, so the image view keeps whatever it
                // showed before.
                if (dialogItem.getImageUrl().length() > 0) {
                    if (dialogItem.getImageUrl().startsWith("drawable://")) {
                        if (itemViewHolder != null) {
                            try {
                                itemViewHolder.setImageResource(R.id.feed_item_dialog_image,
                                        Integer.parseInt(((DialogItem) newsItem).getImageUrl().replace("drawable://", "")));
                            } catch (Exception e) {
                                itemViewHolder.loadImage(R.id.feed_item_dialog_image, dialogItem.getImageUrl());
                            }
                        }
                    } else if (itemViewHolder != null) {
                        itemViewHolder.loadImage(R.id.feed_item_dialog_image, dialogItem.getImageUrl());
                    }
                }
                // A null positive text hides the button; any non-null text, even an empty one,
                // shows it and attaches the handler.
                if (dialogItem.getPositiveText() != null) {
                    if (itemViewHolder != null) {
                        itemViewHolder.setVisible(R.id.feed_item_dialog_positive, true);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_dialog_positive, dialogItem.getPositiveText());
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setOnClickListener(R.id.feed_item_dialog_positive, new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                onPositiveClick(newsItem, FeedItemAdapter.this, itemViewHolder, view);
                            }
                        });
                    }
                } else if (itemViewHolder != null) {
                    itemViewHolder.setVisible(R.id.feed_item_dialog_positive, false);
                }
                // Same rule as the positive button: null hides, anything else shows and wires
                // onNegativeClick.
                if (dialogItem.getNegativeText() != null) {
                    if (itemViewHolder != null) {
                        itemViewHolder.setVisible(R.id.feed_item_dialog_negative, true);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_dialog_negative, dialogItem.getNegativeText());
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setOnClickListener(R.id.feed_item_dialog_negative, new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                onNegativeClick(newsItem, FeedItemAdapter.this, itemViewHolder, view);
                            }
                        });
                    }
                } else if (itemViewHolder != null) {
                    itemViewHolder.setVisible(R.id.feed_item_dialog_negative, false);
                }
                if (itemViewHolder != null) {
                    itemViewHolder.setOnClickListener(R.id.feed_item_dialog_close, new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onNeutralClick(FeedItemAdapter.this, itemViewHolder, newsItem, view);
                        }
                    });
                }
            } else {
                // Texts are fixed string resources; only the head image comes from the item.
                if (newsItem instanceof GoPremiumItem) {
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_title, R.string.special_item_go_premium_head);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_message, R.string.special_item_go_premium_message);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_positive_text, R.string.special_item_go_premium_positive);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_negative, R.string.special_item_go_premium_negative);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setImageResource(R.id.feed_item_negative_icon, R.drawable.btn_next_normal_dark);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.loadImage(R.id.feed_item_image, ((GoPremiumItem) newsItem).getHeadImg());
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setOnClickListener(R.id.feed_item_close, new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                onPremiumCloseClick(FeedItemAdapter.this, itemViewHolder, view);
                            }
                        });
                    }
                    // One listener is shared so that the positive button and the image both start
                    // the billing flow.
                    final View.OnClickListener callbackListener = new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onPremiumClick(FeedItemAdapter.this, itemViewHolder, view);
                        }
                    };
                    if (itemViewHolder != null) {
                        itemViewHolder.setOnClickListener(R.id.feed_item_positive, callbackListener);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setOnClickListener(R.id.feed_item_image, callbackListener);
                    }
                } else if (newsItem instanceof PostcardNewsItem) {
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_title, R.string.special_item_postcard_head);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_message, R.string.special_item_postcard_message);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_positive_text, R.string.special_item_go_premium_positive);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_negative, R.string.special_item_postcard_negative);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setImageResource(R.id.feed_item_negative_icon, R.drawable.share_icon_arrow);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.loadImage(R.id.feed_item_image, "file://" + ((PostcardNewsItem) newsItem).getImagePath());
                    }
                    Context context = this.mContext;
                    itemSpec = ((PostcardNewsItem) newsItem).getItemSpec();
                    // The verse overlay is rebuilt on every bind: inflated against the layer view
                    // for its layout params but not attached, then old children are cleared before
                    // adding, so a recycled holder never shows two overlays.
                    View view = itemViewHolder.getView(R.id.feed_item_verse_layer);
                    View render = PostcardRenderer.createView(context, itemSpec, (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_verse_layer, (ViewGroup) view, false), false);
                    ((ViewGroup) itemViewHolder.getView(R.id.feed_item_verse_layer)).removeAllViews();
                    ((ViewGroup) itemViewHolder.getView(R.id.feed_item_verse_layer)).addView(render);
                    itemViewHolder.setOnClickListener(R.id.feed_item_close, new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            onPostcardCloseClick(FeedItemAdapter.this, itemViewHolder, clickedView);
                        }
                    });
                    itemViewHolder.setOnClickListener(R.id.feed_item_positive, new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            onSharePostcardClick(FeedItemAdapter.this, newsItem, itemViewHolder, clickedView);
                        }
                    });
                    itemViewHolder.setOnClickListener(R.id.feed_item_image, new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            onEditPostcardClick(FeedItemAdapter.this, newsItem, clickedView);
                        }
                    });
                }
            }
        } else {
            // The base binding runs first, so the settings below win wherever both touch the same
            // view.
            super.convert(itemViewHolder, newsItem, list);
            // A null item yields a null type, so neither extra branch runs.
            Integer itemType = newsItem != null ? Integer.valueOf(newsItem.getItemType()) : null;
            if (itemType != null && itemType.intValue() == 107) {
                if (itemViewHolder != null) {
                    NewsCacheStore notifyStore = getNotifyStore();
                    String newsId = newsItem.getNewsId();
                    // The like icon reflects notifyStore.isLiked for the news id at bind time.
                    itemViewHolder.setImageResource(R.id.hymne_like_button, notifyStore.isLiked(newsId) ? R.drawable.btn_like_highlight_dark : R.drawable.ic_favorite_default_dark);
                }
                if (itemViewHolder != null) {
                    itemViewHolder.setText(R.id.feed_item_title, newsItem.brief);
                }
                CharSequence charSequence = newsItem.ugcId;
                // The ugc branch runs only when ugcId is non-empty. A null or empty string
                // reaches the else branch.
                if (!(charSequence == null || charSequence.length() == 0)) {
                    if (itemViewHolder != null) {
                        itemViewHolder.setVisible(R.id.ugc_group, true);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.ugc, newsItem.ugc);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.loadImage(R.id.ugc_icon, newsItem.ugcPicture, R.drawable.ic_mosgue_logo);
                    }
                } else {
                    // Without a ugc id the row shows the trial-premium negative button, hides
                    // close, and the positive button opens the item through NewsRouter.
                    if (itemViewHolder != null) {
                        itemViewHolder.setVisible(R.id.ugc_group, false);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setBackground(R.id.feed_item_negative, R.drawable.bg_button_primary_1);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.feed_item_negative, R.string.special_item_trial_premium_negative);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setVisible(R.id.feed_item_close, false);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setVisible(R.id.feed_item_negative_group, true);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setOnClickListener(R.id.feed_item_positive, new View.OnClickListener() {
                            @Override
                            public final void onClick(View clickedView) {
                                onOpenItemClick(FeedItemAdapter.this, newsItem, clickedView);
                            }
                        });
                    }
                }
                // Applied on both branches; a call to setVisible only shows here once the row is
                // bound again.
                if (itemViewHolder != null) {
                    itemViewHolder.setVisible(R.id.space, this.visible);
                }
            } else if (itemType != null && itemType.intValue() == 106 && newsItem.dailyVerse != null) {
                TextView captionView = itemViewHolder != null ? (TextView) itemViewHolder.getView(R.id.caption) : null;
                TextView contentView = itemViewHolder != null ? (TextView) itemViewHolder.getView(R.id.content) : null;
                // Both fonts are set on both views at every bind, so a recycled view never keeps
                // the other face.
                if (newsItem.dailyVerse.trans == null) {
                    if (captionView != null) {
                        captionView.setTypeface(this.arabicTypeface);
                    }
                    if (contentView != null) {
                        contentView.setTypeface(this.arabicTypeface);
                    }
                    if (itemViewHolder != null) {
                        itemViewHolder.setText(R.id.caption, newsItem.dailyVerse.arabic);
                    }
                } else {
                    if (captionView != null) {
                        captionView.setTypeface(this.latinTypeface);
                    }
                    if (contentView != null) {
                        contentView.setTypeface(this.latinTypeface);
                    }
                    if (itemViewHolder != null) {
                        String translation = newsItem.dailyVerse.trans;
                        // toUpperCase uses the device's default locale, e.g. a translation "In the
                        // name" is shown as "IN THE NAME".
                        String upperCase = translation.toUpperCase();
                        itemViewHolder.setText(R.id.caption, upperCase);
                    }
                }
                if (itemViewHolder != null) {
                    itemViewHolder.setText(R.id.content, newsItem.title);
                }
                // Runs for every 106 row with a verse, whichever caption branch was taken.
                loadHeadImage(itemViewHolder, R.id.feed_item_image, newsItem);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder itemViewHolder, Object item, List list) {
        // Casts the erased Object item to NewsItem; any other item type throws ClassCastException.
        convert(itemViewHolder, (NewsItem) item, list);
    }

    @Override
    public void bindItem(BaseViewHolder itemViewHolder, IAuthor iAuthor, List list) {
        // The IAuthor must really be a NewsItem, or the cast throws ClassCastException.
        convert(itemViewHolder, (NewsItem) iAuthor, list);
    }

    /**
     * Items with subType 3 pass two limits before the item is opened: the same id once per 300000
     * ms (5 minutes), and any subType 3 item once per 5000 ms. The per-id check comes first, so a
     * repeat of one id within 5 minutes always shows "already liked", even inside the 5 second
     * window.
     */
    public void onItemClick(int position, View view, NewsItem newsItem) {
        if (newsItem.subType == 3) {
            long currentTimeMillis = System.currentTimeMillis();
            String itemId = newsItem.id;
            // The tests are strictly greater-than: a gap of exactly 300000 ms on the same id, or
            // exactly 5000 ms since any such tap, still counts as too soon.
            if (currentTimeMillis - this.clickThrottle.getLastClickTime(itemId) > 300000) {
                if (currentTimeMillis - this.clickThrottle.getLastAnyClickTime() > 5000) {
                    ClickThrottle clickThrottle = this.clickThrottle;
                    // Only a tap that opens the item is recorded, so rejected taps do not restart
                    // either window.
                    clickThrottle.recordClick(itemId, currentTimeMillis);
                    openItem(newsItem);
                    return;
                }
                Toast.makeText(this.mContext, (int) R.string.ugc_postcard_wait_more, Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(this.mContext, (int) R.string.ugc_postcard_already_liked, Toast.LENGTH_LONG).show();
            return;
        }
        // Items with any other subType open at once, with no throttle.
        openItem(newsItem);
    }

    /**
     * Only stores the flag and issues no notify, so rows already shown keep their spacer until
     * rebound.
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * subType 3 items count as special, as do rows of no normal news type (the list's taps skip those).
     */
    public boolean isSpecialItem(NewsItem newsItem) {
        return newsItem.subType == 3 || !NewsItem.NewsType.isNormalNewsType(newsItem.type);
    }

    @Override
    public void markFollowed(int position, AbstractUser abstractUser) {
        super.markFollowed(position, abstractUser);
        // Only for the feed whose source equals AppConfig.newsSource(); the result of isFirstTime
        // for "guide_unfollow" is not used here.
        if (getFrom() == AppConfig.newsSource()) {
            new GeneralStorage(this.mContext).isFirstTime("guide_unfollow");
        }
    }

    public boolean isSpecialItem(INewsItem iNewsItem) {
        return isSpecialItem((NewsItem) iNewsItem);
    }

    public void onItemClick(int position, View view, INewsItem iNewsItem) {
        onItemClick(position, view, (NewsItem) iNewsItem);
    }

    /**
     * A null item reads as type 0, outside the range, so it takes the base-binding branch; e.g.
     * types 50 and 60 match, 61 does not.
     */
    private final boolean isPostcardItem(NewsItem newsItem) {
        int type;
        if (newsItem != null) {
            type = newsItem.type;
        } else {
            type = 0;
        }
        return 50 <= type && type < 61;
    }

    /**
     * Remote mode 0 gives false. Any other mode also needs stored photo community JSON; then mode
     * 2 allows all users, mode 1 needs a logged-in user, and any other value gives false. E.g.
     * mode 1 with JSON but no user gives false; LoginChecker is built only when mode is 1.
     */
    private final boolean isPhotoCommunityEnabled() {
        int photoCommunityMode = AdConfig.instance.getInt(AdConfig.RemoteConfigKey.photoCommunityKey());
        if (photoCommunityMode != 0) {
            return this.storage.getPhotoCommunityJson() != null && (photoCommunityMode == 2 || (photoCommunityMode == 1 && new LoginChecker(getContext()).getUser() != null));
        }
        return false;
    }

    /**
     * The item's positive action runs, if set, before the row is removed; the position is read at
     * click time, so it follows earlier inserts or removals.
     */
    private static final void onPositiveClick(NewsItem newsItem, FeedItemAdapter feedItemAdapter, BaseViewHolder itemViewHolder, View view) {
        Runnable positiveAction = ((DialogItem) newsItem).getPositiveAction();
        if (positiveAction != null) {
            positiveAction.run();
        }
        feedItemAdapter.remove(itemViewHolder.getAdapterPosition());
    }

    private static final void onNegativeClick(NewsItem newsItem, FeedItemAdapter feedItemAdapter, BaseViewHolder itemViewHolder, View view) {
        Runnable negativeAction = ((DialogItem) newsItem).getNegativeAction();
        if (negativeAction != null) {
            negativeAction.run();
        }
        feedItemAdapter.remove(itemViewHolder.getAdapterPosition());
    }

    /**
     * Logs the edit and relaunches the postcard editor with the item's image path (null becomes
     * empty), verse, style and the photo community flag; the row stays in the list.
     */
    private static final void onEditPostcardClick(FeedItemAdapter feedItemAdapter, NewsItem newsItem, View view) {
        Analytics.Companion companion = Analytics.Companion;
        Context context = feedItemAdapter.mContext;
        companion.logEvent(context, "editUGPostcard");
        PostcardFragment.Companion companion2 = PostcardFragment.Companion;
        PostcardNewsItem postcardNewsItem = (PostcardNewsItem) newsItem;
        String imagePath = postcardNewsItem.getImagePath();
        if (imagePath == null) {
            imagePath = "";
        }
        companion2.launch(feedItemAdapter.mContext, imagePath, postcardNewsItem.getVerse(), postcardNewsItem.getStyle(), feedItemAdapter.isPhotoCommunityEnabled(), false);
    }

    private static final void onOpenItemClick(FeedItemAdapter feedItemAdapter, NewsItem newsItem, View view) {
        Context context = feedItemAdapter.mContext;
        NewsRouter.companion.start(context, newsItem);
    }

    /**
     * Unlike the positive and negative handlers, the row is removed before the neutral action
     * runs.
     */
    private static final void onNeutralClick(FeedItemAdapter feedItemAdapter, BaseViewHolder itemViewHolder, NewsItem newsItem, View view) {
        feedItemAdapter.remove(itemViewHolder.getAdapterPosition());
        Runnable neutralAction = ((DialogItem) newsItem).getNeutralAction();
        if (neutralAction != null) {
            neutralAction.run();
        }
    }

    private static final void onPremiumCloseClick(FeedItemAdapter feedItemAdapter, BaseViewHolder itemViewHolder, View view) {
        Analytics.logEvent(feedItemAdapter.mContext, "GoPremiumPost", "close");
        feedItemAdapter.remove(itemViewHolder.getAdapterPosition());
    }

    /**
     * requireNonNull throws a NullPointerException if the adapter has no activity; the result
     * callback is empty, so a purchase leaves this row in the list.
     */
    private static final void onPremiumClick(FeedItemAdapter feedItemAdapter, BaseViewHolder itemViewHolder, View view) {
        Analytics.logEvent(feedItemAdapter.mContext, "GoPremiumPost", "click");
        BillingDialog billingDialog = new BillingDialog();
        FragmentActivity activity = feedItemAdapter.getActivity();
        Objects.requireNonNull(activity);
        billingDialog.show(activity, new PremiumCallback() {
            @Override
            public void onResult(boolean isPremium) {
            }
        });
    }

    /**
     * Closing is confirmed in a dialog: the positive button only removes the row, while the
     * negative button also stores postcard status -2 before removing it.
     */
    private static final void onPostcardCloseClick(final FeedItemAdapter feedItemAdapter, final BaseViewHolder itemViewHolder, View view) {
        Analytics.Companion companion = Analytics.Companion;
        Context context = feedItemAdapter.mContext;
        companion.logEvent(context, "closeUGPostcard");
        new AlertDialog.Builder(feedItemAdapter.mContext).setTitle((int) R.string.ugc_postcard_dialog_title).setMessage((int) R.string.ugc_postcard_dialog_message).setPositiveButton((int) R.string.text_close, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                onCloseConfirmed(feedItemAdapter, itemViewHolder, dialogInterface, which);
            }
        }).setNegativeButton((int) R.string.text_hide, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                onDisablePostcardConfirmed(feedItemAdapter, itemViewHolder, dialogInterface, which);
            }
        }).show();
    }

    private static final void onCloseConfirmed(FeedItemAdapter feedItemAdapter, BaseViewHolder itemViewHolder, DialogInterface dialogInterface, int which) {
        feedItemAdapter.remove(itemViewHolder.getAdapterPosition());
    }

    private static final void onDisablePostcardConfirmed(FeedItemAdapter feedItemAdapter, BaseViewHolder itemViewHolder, DialogInterface dialogInterface, int which) {
        new GeneralStorage(feedItemAdapter.mContext).setPostcardEnabledStatus(-2);
        feedItemAdapter.remove(itemViewHolder.getAdapterPosition());
    }

    /**
     * The bitmap is captured from the postcard group as it is drawn now. With the remote
     * direct-share flag on, the image is shared at once and the host activity, if any, is
     * finished; otherwise a share menu opens and its result reaches onShareResult with the same
     * bitmap. String concatenation turns a null style or verse into "null" in the params.
     */
    private static final void onSharePostcardClick(FeedItemAdapter feedItemAdapter, NewsItem newsItem, BaseViewHolder itemViewHolder, View view) {
        Analytics.Companion companion = Analytics.Companion;
        Context context = feedItemAdapter.mContext;
        companion.logEvent(context, "justShareUGPostcard");
        PostcardNewsItem postcardNewsItem = (PostcardNewsItem) newsItem;
        companion.setParam(feedItemAdapter.mContext, "shareStyle", "" + postcardNewsItem.getStyle());
        companion.setParam(feedItemAdapter.mContext, "shareVerse", "" + postcardNewsItem.getVerse());
        final Bitmap captureView = PostcardRenderer.capture(itemViewHolder.getView(R.id.feed_item_postcard_group));
        if (AdConfig.instance.getBoolean(AdConfig.RemoteConfigKey.postcardShareDirectKey())) {
            ShareIntents.shareImage(feedItemAdapter.getContext(), captureView);
            Activity activity = feedItemAdapter.getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        new SharePopupMenu(feedItemAdapter.getContext(), "", "postcard", "").setImage(captureView).setShareToMg(feedItemAdapter.isPhotoCommunityEnabled()).setListener((channel, shareToMg) -> onShareResult(captureView, channel, shareToMg)).show3((ViewGroup) itemViewHolder.itemView, itemViewHolder.itemView);
    }

    /**
     * Only a share with shareToMg true is passed on, as a ShareRequest tagged with the FEED
     * source; false is ignored.
     */
    private static final void onShareResult(Bitmap bitmap, String channel, boolean shareToMg) {
        if (shareToMg) {
            EventBus.getDefault().post(new ShareRequest(bitmap, ShareRequest.ShareSource.FEED));
        }
    }
}
