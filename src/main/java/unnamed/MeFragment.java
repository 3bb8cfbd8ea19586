/*
 * Runs a profile screen: a header with the user's name and portrait, and a vertical menu whose
 * first entry shows membership state and whose entries open other screens. The constructor decides
 * whether a history entry exists and creates the adapter. onViewCreated registers for EventBus
 * events, creates the AccessChecker, builds the menu and header in initView, and then refreshes
 * entry 0. Later, PremiumChangedEvent and LoginEvent rewrite entry 0 and the header. Views are
 * looked up through a per-view cache, which onDestroyView clears when it unregisters, so each new
 * view starts with fresh lookups.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.terminal.TerminalActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.notification.NotificationFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MeFragment extends BaseFragment2 {
    /**
     * Created in onViewCreated. Reading it through the getter before then throws, so every path
     * that checks billing state must run after that point.
     */
    public AccessChecker billingConfigs;
    /**
     * Set once in the constructor from whether any saved categories exist. It decides whether
     * initView adds the history entry, and later category changes don't reach an existing
     * instance.
     */
    private final boolean showExtraEntry;
    /**
     * Null means no logged-in user. onAvatarClick uses it to choose between starting login and
     * opening profile editing.
     */
    private AbstractUser user;
    private final BaseQuickAdapter<MeMenuItem, BaseViewHolder> menuAdapter;
    /**
     * Runs once on the next LoginEvent, after the header update, and is then cleared.
     */
    private Runnable pendingAction;
    /**
     * Maps view ids to views found under the current root view. It is valid only for the view
     * lifetime in which it was filled.
     */
    public Map<Integer, View> viewCache;

    /**
     * When the field is null, Intrinsics throws UninitializedPropertyAccessException, so the null
     * return is never reached.
     */
    public final AccessChecker getBillingConfigs() {
        AccessChecker current = this.billingConfigs;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingConfigs");
            return null;
        }
    }

    public final void setBillingConfigs(AccessChecker value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        billingConfigs = value;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * A cache hit returns at once. On a miss it searches getView() and caches only views it finds,
     * so an absent id is searched again on every call. Returns null when there is no root view yet
     * or the id is not in it.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View currentView = cache.get(id);
        if (currentView != null) {
            return currentView;
        } else {
            View view = getView();
            if (view != null){
                currentView = view.findViewById(id);
                if (currentView != null) {
                    cache.put(id, currentView);
                    return currentView;
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * The adapter is created here, before any view exists, so initView and refreshVipItem always
     * have an adapter to fill and index.
     */
    public MeFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.showExtraEntry = !((Collection) (new CategoryRepository()).getSavedCategories()).isEmpty();
        this.menuAdapter = new MenuAdapter();
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131493030, container, false);
    }

    /**
     * Unregisters to pair with the register call in onViewCreated. Clearing the cache stops a
     * later view from receiving views from this destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this._$_clearFindViewByIdCache();
    }

    /**
     * Rebuilds only entry 0 from the current billing state; the rest of the menu stays as it is.
     */
    @Subscribe
    public final void onPremiumEvent(PremiumChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.refreshVipItem();
    }

    /**
     * When the event has no user, this.user is cleared and the header shows the logged-out state,
     * because updateUserInfo treats a null name that way. A null portrait is passed on as an empty
     * string.
     */
    @Subscribe
    public final void onUserLogin(LoginEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        UserInfo config = event.getUser();
        AbstractUser loggedInUser;
        if (config != null) {
            String nickName = config.userName == null ? "" : config.userName;
            Intrinsics.checkNotNullExpressionValue(nickName, "u.nickName");
            loggedInUser = new AbstractUser("", nickName, config.aviator);
        } else {
            loggedInUser = null;
        }

        this.user = loggedInUser;
        String name = config != null ? config.userName : null;
        String portrait;
        if (config != null) {
            portrait = config.aviator;
        } else {
            portrait = null;
        }
        this.updateUserInfo(name, portrait != null ? portrait : "");
        // The action runs after the header shows the new user and is nulled afterwards, so it
        // fires at most once each time it is set.
        Runnable action = this.pendingAction;
        if (action != null) {
            action.run();
            this.pendingAction = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registration lasts one view lifetime; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        Context context = this.getContext();
        // getContext() is null when the fragment is not attached, and this check then throws
        // instead of passing null to AccessChecker.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The order matters here. billingConfigs must exist before initView and refreshVipItem,
        // which both read it, and initView must fill the adapter before refreshVipItem reads entry
        // 0.
        this.setBillingConfigs(new AccessChecker(context));
        this.initView();
        this.refreshVipItem();
    }

    /**
     * This and the other static bridges only forward the call, which lets the local Function0
     * classes in initView reach private navigation methods.
     */
    public static final void onMembershipClick(MeFragment fragment) {
        fragment.openMembershipOrPremium();
    }

    public static final void onAccountClick(MeFragment fragment) {
        fragment.openAccountPage();
    }

    /**
     * The trial check comes first, so a trial opens PremiumFragment even when a subscription is
     * also active. An active subscription with no trial opens PremiumCodeFragment2. With neither,
     * PremiumFragment opens again for purchase.
     */
    private final void openMembershipOrPremium() {
        PremiumFragment.Companion trialOffer;
        Context context;
        if (this.getBillingConfigs().isTrialAllowed()) {
            trialOffer = PremiumFragment.Companion;
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            trialOffer.launch(context);
        } else if (this.getBillingConfigs().isSubscriptionActive()) {
            PremiumCodeFragment2.Companion subscription = PremiumCodeFragment2.Companion;
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            subscription.launchTerminal(context);
        } else {
            PremiumFragment.Companion purchase = PremiumFragment.Companion;
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            purchase.launch(context);
        }

    }

    /**
     * Zooms the header background with pull distance: scale = 1 + offset / 1400. An offset of 700
     * gives 1.5 on both axes, and 0 brings it back to 1. Negative offsets are ignored, so the last
     * applied scale stays.
     */
    private static final void onOffsetChanged(MeFragment fragment, OverscrollInfo decor, int state, float offset) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.log("offset: " + offset);
        if (offset >= 0.0F) {
            View background = (ImageView) fragment._$_findCachedViewById(R.id.img_bcg);
            float scale = 1.0F + offset / (float)1400;
            background.setScaleX(scale);
            ((ImageView) fragment._$_findCachedViewById(R.id.img_bcg)).setScaleY(scale);
        }

    }

    public static final void onHistoryClick(MeFragment fragment) {
        fragment.openHistoryPage();
    }

    /**
     * Chooses by this.user. With no user it starts the login flow tagged "me"; otherwise it opens
     * ProfileEditFragment through TerminalActivity.
     */
    private static final void onAvatarClick(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context;
        if (fragment.user == null) {
            context = fragment.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            LoginHelper.source.startLogin(context, "me");
        } else {
            TerminalActivity.Companion terminal = TerminalActivity.Companion;
            context = fragment.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            terminal.start(context, ProfileEditFragment.class);
        }

    }

    /**
     * Opens FavouriteListFragment in TerminalActivity. It needs an attached fragment, because the
     * context is checked for null.
     */
    private static final void onFavouriteClick(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TerminalActivity.Companion terminal = TerminalActivity.Companion;
        Context context = fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        terminal.start(context, FavouriteListFragment.class);
    }

    /**
     * Follows the same pattern as onFavouriteClick and opens FollowerFragment.
     */
    private static final void onFollowingClick(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TerminalActivity.Companion terminal = TerminalActivity.Companion;
        Context context = fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        terminal.start(context, FollowerFragment.class);
    }

    public final void openNotifications() {
        TerminalActivity.Companion terminal = TerminalActivity.Companion;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        terminal.start(context, NotificationFragment.class);
    }

    /**
     * Appends the host package name to the market details URI prefix and sends ACTION_VIEW. If
     * getHostContext() is null, the text "null" is appended instead. startActivity throws
     * ActivityNotFoundException when no installed app handles the URI.
     */
    public final void openMarket() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        StringBuilder builder = (new StringBuilder()).append("market://details?id=");
        Context hostContext = this.getHostContext();
        intent.setData(Uri.parse(builder.append(hostContext != null ? hostContext.getPackageName() : null).toString()));
        this.startActivity(intent);
    }

    private final void openHistoryPage() {
        TerminalActivity.Companion terminal = TerminalActivity.Companion;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        terminal.start(context, HistoryFragment.class);
    }

    /**
     * A non-empty stored premium code opens PremiumCodeFragment. Otherwise PremiumCodeFragment2
     * opens, the same screen openMembershipOrPremium uses for active subscriptions.
     */
    private final void openAccountPage() {
        PremiumCodeFragment2.Companion codePage2;
        Context context;
        if (!StringUtils.isEmpty(this.getBillingConfigs().getPremiumCode())) {
            PremiumCodeFragment.Companion codePage = PremiumCodeFragment.Companion;
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            codePage.launchTerminal(context);
        } else {
            codePage2 = PremiumCodeFragment2.Companion;
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            codePage2.launchTerminal(context);
        }

    }

    /**
     * Launches InviteFriendsFragment with startWithOptions, passing null and 34 through unchanged,
     * unlike the plain start calls elsewhere.
     */
    public final void openAboutPage() {
        TerminalActivity.Companion terminal = TerminalActivity.Companion;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        terminal.startWithOptions(context, InviteFriendsFragment.class, null, 34);
    }

    private final void openSecurityPage() {
        TerminalActivity.Companion terminal = TerminalActivity.Companion;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        terminal.start(context, SecurityFragment.class);
    }

    private final void openSettings() {
        TerminalActivity.Companion terminal = TerminalActivity.Companion;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        terminal.start(context, SettingsFragment.class);
    }

    /**
     * Edits entry 0 in place and notifies only that position, so it needs initView to have filled
     * the adapter; on an empty list get(0) fails. Only isTrialAllowed chooses between the two icon
     * and title pairs. The subtitle is cleared only in the trial branch; otherwise it keeps what
     * initView set.
     */
    private final void refreshVipItem() {
        MeMenuItem vipItem;
        if (this.getBillingConfigs().isTrialAllowed()) {
            vipItem = this.menuAdapter.getData().get(0);
            vipItem.setIcon(2131231281);
            vipItem.setTitle(2131820897);
            vipItem.setSubtitle("");
            this.menuAdapter.notifyItemChanged(0);
        } else {
            vipItem = this.menuAdapter.getData().get(0);
            vipItem.setIcon(2131231341);
            vipItem.setTitle(2131820821);
            this.menuAdapter.notifyItemChanged(0);
        }

    }

    /**
     * Shows one of two header states. With a name, it shows the edit icon, sets the text and loads
     * the portrait through ImageLoader2, passing the default drawable as the third argument. With
     * null, it hides the edit icon and resets the text and portrait to resources.
     */
    private final void updateUserInfo(String name, String portrait) {
        TextView nameView;
        // Only null counts as logged out; an empty name still shows the logged-in layout.
        if (name == null) {
            ((ImageView)this._$_findCachedViewById(R.id.me_user_edit_profile)).setVisibility(View.GONE);
            ((RoundedImageView)this._$_findCachedViewById(R.id.me_user_portrait))
                    .setImageResource(2131231695);
            nameView = (TextView)this._$_findCachedViewById(R.id.me_user_name);
            if (nameView != null) {
                nameView.setText(2131820944);
            }
        } else {
            ((ImageView)this._$_findCachedViewById(R.id.me_user_edit_profile)).setVisibility(View.VISIBLE);
            nameView = (TextView)this._$_findCachedViewById(R.id.me_user_name);
            if (nameView != null) {
                nameView.setText(name);
            }

            ImageLoader2.getInstance().display(portrait, (RoundedImageView) this._$_findCachedViewById(R.id.me_user_portrait), 2131231695);
        }
    }

    /**
     * Builds the menu in a fixed order: the membership entry first, then account (channel "m2-my"
     * only), invite friends, notifications, history (showExtraEntry only) and three footer
     * entries. refreshVipItem depends on the membership entry staying at index 0. After that it
     * wires the list, the over-scroll zoom and the header clicks, and fills the header from
     * LoginChecker's current user.
     */
    private final void initView() {
        String subtitle;
        int iconRes;
        // The plain icon is used only when there is neither a trial nor a subscription; either one
        // selects the other icon.
        if (!this.getBillingConfigs().isTrialAllowed() && !this.getBillingConfigs().isSubscriptionActive()) {
            iconRes = 2131231341;
        } else {
            iconRes = 2131231281;
        }

        // Each local class is a zero-argument Kotlin function object (a Lambda with arity 0)
        // stored in a MeMenuItem. MenuAdapter calls invoke on click, which runs the action and
        // returns Unit.INSTANCE, as Function0 requires an Object.
        final class MembershipAction extends Lambda implements Function0 {
            MembershipAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                MeFragment.onMembershipClick(MeFragment.this);
            }
        }

        MembershipAction membershipAction = new MembershipAction();
        MeMenuItem vipItem = new MeMenuItem(iconRes, 2131820821, membershipAction);
        // Only an active subscription without a trial gets a subtitle: the remaining days, a
        // space, then a string resource, so 12 days gives "12 " followed by that text. Every other
        // state leaves it empty.
        if (this.getBillingConfigs().isTrialAllowed()) {
            subtitle = "";
        } else if (this.getBillingConfigs().isSubscriptionActive()) {
            subtitle = this.getBillingConfigs().getRemainingDays() + " " + this.getContext().getString(2131821309);
        } else {
            subtitle = "";
        }
        vipItem.setSubtitle(subtitle);
        ArrayList items = CollectionsKt.arrayListOf(new MeMenuItem[]{vipItem});
        // The account entry appears only when the app channel equals "m2-my", and it sits directly
        // after the membership entry.
        if (Intrinsics.areEqual(AppInfo.getChannel(), "m2-my")) {
            final class AccountAction extends Lambda implements Function0 {
                AccountAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    MeFragment.onAccountClick(MeFragment.this);
                }
            }

            AccountAction accountAction = new AccountAction();
            items.add(new MeMenuItem(2131231612, 2131821157, accountAction));
        }

        final class AboutAction extends Lambda implements Function0 {
            AboutAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                MeFragment.this.openAboutPage();
            }
        }

        AboutAction aboutAction = new AboutAction();
        items.add(new MeMenuItem(2131231162, 2131821265, aboutAction));

        final class NotificationsAction extends Lambda implements Function0 {
            NotificationsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                MeFragment.this.openNotifications();
            }
        }
        NotificationsAction notificationsAction = new NotificationsAction();
        items.add(new MeMenuItem(2131231444, 2131821094, notificationsAction));
        // History appears only if showExtraEntry was true at construction.
        if (this.showExtraEntry) {
            final class HistoryAction extends Lambda implements Function0 {
                HistoryAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    MeFragment.onHistoryClick(MeFragment.this);
                }
            }

            HistoryAction historyAction = new HistoryAction();
            items.add(new MeMenuItem(2131231280, 2131820894, historyAction));
        }

        // The three footer entries are added after all the conditional ones, so they always end
        // the list.
        MeMenuItem[] footerItems = new MeMenuItem[3];
        final class HelpAction extends Lambda implements Function0 {
            HelpAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                MeFragment.onHelpClick(MeFragment.this);
            }
        }
        HelpAction helpAction = new HelpAction();
        footerItems[0] = new MeMenuItem(2131231307, 2131821261, helpAction);

        final class MarketAction extends Lambda implements Function0 {
            MarketAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                MeFragment.this.openMarket();
            }
        }
        MarketAction marketAction = new MarketAction();
        footerItems[1] = new MeMenuItem(2131231306, 2131821209, marketAction);

        final class SecurityAction extends Lambda implements Function0 {
            SecurityAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                MeFragment.onSecurityClick(MeFragment.this);
            }
        }
        SecurityAction securityAction = new SecurityAction();
        footerItems[2] = new MeMenuItem(2131231368, 2131821172, securityAction);

        // The next line gives the RecyclerView a vertical layout (orientation 1) that is not
        // reversed.
        items.addAll((Collection)CollectionsKt.listOf(footerItems));
        ((RecyclerView)this._$_findCachedViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        // The data is set before the adapter is attached, so the first layout already shows every
        // entry.
        this.menuAdapter.setNewData(items);
        ((RecyclerView)this._$_findCachedViewById(R.id.recyclerView)).setAdapter(this.menuAdapter);
        // Over-scroll offsets go to onOffsetChanged, which zooms the header background.
        OverscrollHelper.setUpOverScroll((RecyclerView)this._$_findCachedViewById(R.id.recyclerView), 0)
                .setOverScrollUpdateListener((decor, state, offset) -> onOffsetChanged(this, decor, state, offset));
        ((RoundedImageView)this._$_findCachedViewById(R.id.me_user_portrait)).setOnClickListener(view -> onAvatarClick(this, view));
        ((LinearLayout)this._$_findCachedViewById(R.id.me_favourite_btn)).setOnClickListener(view -> onFavouriteClick(this, view));
        ((LinearLayout)this._$_findCachedViewById(R.id.me_following_btn)).setOnClickListener(view -> onFollowingClick(this, view));
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // this.user is set only when LoginChecker returns a user; with none, any earlier value
        // stays.
        UserInfo currentUser = (new LoginChecker(context)).getUser();
        if (currentUser != null) {
            String nickName = currentUser.userName;
            String name = nickName == null ? "" : nickName;
            String portrait = currentUser.aviator;
            String avatar = portrait == null ? "" : portrait;
            this.user = new AbstractUser("", name, avatar);
        }

        String displayName = currentUser != null ? currentUser.userName : null;
        String portraitUrl;
        if (currentUser != null) {
            portraitUrl = currentUser.aviator;
        } else {
            portraitUrl = null;
        }

        // A missing user or a null userName makes displayName null, which shows the logged-out
        // header.
        this.updateUserInfo(displayName, portraitUrl != null ? portraitUrl : "");
    }

    public static final void onSecurityClick(MeFragment fragment) {
        fragment.openSecurityPage();
    }

    /**
     * The help menu entry ends up here, and it opens SettingsFragment.
     */
    public static final void onHelpClick(MeFragment fragment) {
        fragment.openSettings();
    }
}
