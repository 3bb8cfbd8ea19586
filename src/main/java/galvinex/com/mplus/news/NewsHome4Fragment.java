/*
 * Builds a tabbed news home screen: onViewCreated registers with EventBus, links the tab layout to
 * the pager, fetches news and reads the current user. Each fetched item is grouped under a tab
 * type picked from its subType and a remote-config bit mask, and each group gets one tab and one
 * child fragment, kept in step by key order. The post-card flow (storage permission, login,
 * selection screen) and share events both end in publishing a bitmap, either through the photo
 * tab's detail fragment or through a PostPublisher this fragment owns. Any action that needs a
 * login is parked in pendingAction and replayed by onUserLogin.
 */
package galvinex.com.mplus.news;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.o;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvinex.news.AuthorNewsFragment;
import com.galvinex.solat.Analytics;
import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.solat.storage.GeneralStorage;

import common.BitmapUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.GsonFactory;

import galvinex.com.common.account.LoginEvent;
import galvinex.com.common.account.UserInfo;
import galvinex.com.common.view.CustomViewTabLayout;
import galvinex.com.mplus.R;
import galvinex.com.mplus.news.community.DoaListFragment;
import galvinex.com.mplus.news.community.images.PostDetailFragment;
import galvinex.com.mplus.news.home.BaseNewsHomeFragment;
import galvinex.com.mplus.news.postcard.PostcardNewsItem;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.detail.impl.publish.PostPublisher;
import galvinex.com.news.entity.v2.NewsItem;
import galvinex.com.news.list.BaseNewsFragment;
import galvinex.com.news.provider.NewsCallback;
import galvinex.com.postcard.PostcardEvents;
import galvinex.com.postcard.PostcardSelectFragment;
import galvinex.com.postcard.PostcardShareEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import unnamed.LoginLauncher;
import kotlin.Unit;

/**
 * The lifecycle fixes the order of calls: onViewCreated registers for events and starts loading,
 * buildTabs runs from the news callback, and onDestroyView unregisters and releases the publisher.
 */
public final class NewsHome4Fragment extends BaseFragment {
    /**
     * Null means nobody is logged in. It is read at view creation and replaced by onUserLogin.
     * Several paths test it before they publish or start the post-card flow.
     */
    private AbstractUser currentUser;
    /**
     * This value must match the check in onRequestPermissionsResult, or a granted permission would
     * never continue the flow.
     */
    private final int permissionRequestCode = 100;
    /**
     * Holds at most one action that waits for a login. A second parked action overwrites the
     * first. onUserLogin runs it once and then clears it.
     */
    private Runnable pendingAction;
    /**
     * Keyed by tab type. Because TreeMap iterates keys in ascending order, type 0 (home) comes
     * first when present, and the tab order follows the numbers.
     */
    private final TreeMap<Integer, ArrayList<NewsItem>> newsByType = new TreeMap();
    /**
     * Parallel to the keys of newsByType: the fragment at index i belongs to the i-th key. The
     * pager adapter and publishWithBitmap both depend on this.
     */
    private final ArrayList<BaseNewsFragment<NewsItem>> fragments = new ArrayList();
    /**
     * Created lazily by publishWithBitmap. It is released before it is replaced and again in
     * onDestroyView.
     */
    private PostPublisher publisher;
    /**
     * Maps a view id to the view found for it. Cleared in onDestroyView so a later view is never
     * served stale entries.
     */
    private HashMap viewCache;

    /**
     * The static forwarders here and below let the anonymous and local callback classes reach this
     * fragment's private members.
     */
    public static final void triggerCreatePost(final NewsHome4Fragment $this){$this.onCreatePostClicked();}

    public static final ArrayList getFragments(final NewsHome4Fragment $this){return $this.fragments;}

    public static final TreeMap getNewsByType(final NewsHome4Fragment $this){return $this.newsByType;}

    public static final boolean checkDestroyed(final NewsHome4Fragment $this){return $this.isDestroyed;}

    public static final void runPostcardFlow(final NewsHome4Fragment $this){$this.openPostcardFlow();}

    public static final void showProgress(final NewsHome4Fragment $this){$this.showProgressDialog();}

    /**
     * Entry point of the create-post flow, reached by reselecting the photo tab. It logs whether a
     * user is logged in, then either continues at once or asks for the storage permission, whose
     * answer comes back in onRequestPermissionsResult.
     */
    private final void onCreatePostClicked() {
        final PostcardEvents.EventLogger logger = PostcardEvents.Companion;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        logger.logEvent(context, "click_create_post_" + (this.currentUser == null ? "none" : "logged_in"));
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            logger.logFlowStep(context, "permissionAlreadyGrated");
            this.openPostcardFlow();
        } else {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            logger.logFlowStep(context, "requestPermission");
            this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, this.permissionRequestCode);
        }
    }

    /**
     * Fetches the news list asynchronously. The result reaches buildTabs through passNewsList. A
     * timeout only logs and shows a toast, so the existing tabs stay as they were.
     */
    private final void loadNews() {
        NewsProvider provider = new NewsProvider();
        provider.getNews(new NewsRequest(this.getContext(), provider.provideUrl()), new NewsCallback() {
            @Override
            public void onLoaded(List<NewsItem> newsList, String props, AbstractUser user, List<AbstractUser> users) {
                Intrinsics.checkNotNullParameter(props, "props");
                // The callback can arrive after the fragment is destroyed. Touching its views or
                // context then would fail, so both callbacks bail out first.
                if (!NewsHome4Fragment.checkDestroyed(NewsHome4Fragment.this)) {
                    if (newsList == null || newsList.isEmpty()) {
                        Analytics.logEvent(NewsHome4Fragment.this.getContext(), "GetPostFailed", props);
                    }

                    // A null list becomes an empty one, so buildTabs still runs and clears the
                    // maps and fragments instead of failing on null.
                    NewsHome4Fragment.passNewsList(NewsHome4Fragment.this, newsList == null ? new ArrayList() : (ArrayList) newsList);
                }

            }

            @Override
            public void onTimeout() {
                if (!NewsHome4Fragment.checkDestroyed(NewsHome4Fragment.this)) {
                    Analytics.logEvent(NewsHome4Fragment.this.getContext(), "GetPostFailed", "timeout");
                    Toast.makeText(NewsHome4Fragment.this.getContext(), 2131755234, Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Reads the persisted user synchronously. Null here means the login branches are taken until a
     * LoginEvent arrives.
     */
    private final void loadCurrentUser() {
        AbstractUser.Companion userCompanion = AbstractUser.Companion;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.currentUser = userCompanion.getCurrentUser(context);
    }

    /**
     * With no user, it parks a replay of itself and opens login, and onUserLogin resumes from
     * here. With a user, it builds a PostcardNewsItem from the application context and opens the
     * post-card selector only when that item has an id. Otherwise the call silently does nothing.
     */
    private final void openPostcardFlow() {
        PostcardEvents.EventLogger logger;
        Context context;
        if (this.currentUser == null) {
            logger = PostcardEvents.Companion;
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            logger.logFlowStep(context, "goLogin");
            // Parking the whole flow rather than one step means the login check runs again on
            // replay, which is then satisfied by the user that onUserLogin just set.
            this.pendingAction = new Runnable() {
                @Override
                public final void run() {
                    NewsHome4Fragment.runPostcardFlow(NewsHome4Fragment.this);
                }
            };
            LoginLauncher.Companion loginLauncher = LoginLauncher.Companion;
            loginLauncher.launch(context, LoginLauncher.Companion.getDefaultSource());
        } else {
            logger = PostcardEvents.Companion;
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            logger.logFlowStep(context, "loggedIn");
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            PostcardNewsItem postcard = new PostcardNewsItem(appContext);
            if (postcard.getItemId() != null) {
                logger.logEvent(context, "start_postcard_edit");
                PostcardSelectFragment.Companion selector = PostcardSelectFragment.Companion;
                String itemId = postcard.getItemId();
                if (itemId == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The flag passed here is computed at call time, so a remote-config or login
                // change between calls takes effect on the next open.
                selector.start(context, itemId, postcard.getTitle(), postcard.getDescription(), this.isPhotoCommunityEnabled(), true);
            }
        }

    }

    // Config value: 0 = off, 1 = only for logged-in users, 2 = for everyone
    private final boolean isPhotoCommunityEnabled() {
        // Worked cases: mode 0 gives false at once. Mode 2 gives true once the photo-community
        // JSON is stored. Mode 1 with stored JSON gives true only if currentUser is non-null. Any
        // other mode value gives false.
        int mode = AppConfig.INSTANCE.getRemoteConfig().getInt(AppConfig.INSTANCE.getPhotoCommunityKey());
        boolean enabled = false;
        if (mode == 0) {
            return false;
        }
        GeneralStorage storage = this.mGeneralStorage;
        Intrinsics.checkNotNullExpressionValue(storage, "mGeneralStorage");
        // The JSON is written by buildTabs whenever an item with subType 10 arrives, so the
        // feature stays off until such an item has been seen.
        if (storage.getPhotoCommunityJson() != null) {
            if (mode == 2) {
                return true;
            }

            if (mode == 1 && this.currentUser != null) {
                enabled = true;
            }
        }
        return enabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery, as
        // the onCreateView contract requires.
        View res = inflater.inflate(2131427508, container, false);
        Intrinsics.checkNotNullExpressionValue(res, "inflater.inflate(R.layou…home_4, container, false)");
        return res;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated. Without it, a recreated view would
        // register a second time and events would reach a dead view.
        EventBus.getDefault().unregister(this);
        PostPublisher postPublisher = this.publisher;
        if (postPublisher != null) {
            postPublisher.release();
        }

        // The cached views belong to the view being destroyed, so they must be dropped.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow goes on only when the first result is granted (0) and the code is this
        // fragment's own. A denial ends the flow silently.
        if (grantResults.length != 0 && grantResults[0] == 0 && requestCode == this.permissionRequestCode) {
            PostcardEvents.EventLogger logger = PostcardEvents.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            logger.logFlowStep(context, "permissionGranted");
            this.openPostcardFlow();
        }

    }

    /**
     * Handles a share event. With no user, it parks a replay of itself with the same event, opens
     * login and dismisses the progress dialog. EDIT_POST publishes at once. Any other action is
     * deferred through doitWhenResume, so publishing runs when this fragment is resumed.
     */
    @Subscribe
    public final void onShareToMG(final PostcardShareEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.currentUser == null) {
            this.pendingAction = new Runnable() {
                @Override
                public final void run() {
                    NewsHome4Fragment.this.onShareToMG(event);
                }
            };
            LoginLauncher.Companion loginLauncher = LoginLauncher.Companion;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            loginLauncher.launch(context, LoginLauncher.Companion.getDefaultSource());
            this.dismissProgressDialog();
        } else if (event.getAction() == PostcardShareEvent.ShareAction.EDIT_POST) {
            // publishWithBitmap reads currentUser without a null fallback. This branch is reached
            // only after the null check above has passed.
            this.publishWithBitmap(event.getBitmap());
        } else {
            this.doitWhenResume(new BaseFragment.ResumeAction() {
                @Override
                public final void run() {
                    NewsHome4Fragment.passBitmapToPublisher(NewsHome4Fragment.this, event.getBitmap());
                }
            }, true);
        }

    }

    /**
     * The event only updates state when it carries a user. A null user leaves currentUser and
     * pendingAction as they were, so a parked action waits for a later login event.
     */
    @Subscribe
    public final void onUserLogin(LoginEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getUser() != null) {
            UserInfo info = event.getUser();
            if (info == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            String id = info.id;
            Intrinsics.checkNotNullExpressionValue(id, "user.id");
            String nickName = info.nickName;
            Intrinsics.checkNotNullExpressionValue(nickName, "user.nickName");
            String picture = info.picture;
            // The user must be set before the parked action runs, because that action checks
            // currentUser again and would otherwise loop back into login.
            this.currentUser = new AbstractUser(id, nickName, picture);
            Runnable action = this.pendingAction;
            if (action != null) {
                action.run();
            }

            // Clearing after the run means the action fires once, even if it parks a new one while
            // running.
            this.pendingAction = null;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registers before loading, so share and login events that arrive while the news is in
        // flight are not missed.
        EventBus.getDefault().register(this);
        CustomViewTabLayout tabLayout = (CustomViewTabLayout) this._$_findCachedViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) this._$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        tabLayout.setupWithViewPager(viewPager);
        // loadNews is asynchronous, so loadCurrentUser usually completes before buildTabs runs.
        this.loadNews();
        this.loadCurrentUser();
    }

    public static final void passBitmapToPublisher(final NewsHome4Fragment $this, final Bitmap bitmap){$this.publishWithBitmap(bitmap);}

    public static final void passNewsList(final NewsHome4Fragment $this, final ArrayList newsList){$this.buildTabs(newsList);}

    public static final void passNewsItem(final NewsHome4Fragment $this, final NewsItem newsItem){$this.onPublishFinished(newsItem);}

    /**
     * Rebuilds everything from a fresh list. It groups the items into newsByType, then walks the
     * keys in order to make one TabItem and one child fragment each, hides the tab strip when
     * there is only one group, and attaches the pager adapter, page listener, tab adapter and
     * reselect listener.
     */
    private final void buildTabs(ArrayList<NewsItem> newsList) {
        final ArrayList<TabItem> tabs = new ArrayList<>();
        this.newsByType.clear();
        this.fragments.clear();
        // A bit mask. Bit 1 enables subType 3, bit 2 enables subType 5, bit 4 enables subType 10
        // and bit 8 enables subType 1.
        int enabledTypes = AppConfig.INSTANCE.getRemoteConfig().getInt(AppConfig.INSTANCE.getNewsTabsKey());

        // Each flag bit gives one sub type its own tab; all other items go to the home tab (type 0)
        for (NewsItem item : newsList) {
            // Worked example with a mask of 5 (bits 1 and 4): subType 3 goes to tab 3, subType 10
            // goes to tab 10, and subType 5 or any other value falls back to tab 0.
            int tabType = 0;
            int subType = item.subType;
            if (subType != 1) {
                if (subType != 3) {
                    if (subType != 5) {
                        if (subType == 10 && (enabledTypes & 4) == 4) {
                            PostcardEvents.EventLogger logger = PostcardEvents.Companion;
                            Context context = this.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            logger.logEvent(context, "eligible");
                            tabType = item.subType;
                        }
                    } else if ((enabledTypes & 2) == 2) {
                        tabType = subType;
                    }
                } else if ((enabledTypes & 1) == 1) {
                    tabType = subType;
                }
            } else if ((enabledTypes & 8) == 8) {
                tabType = subType;
            }

            // This runs whether or not bit 4 is set, so isPhotoCommunityEnabled can see the item
            // even when the photo tab is hidden.
            if (item.subType == 10) {
                GeneralStorage storage = this.mGeneralStorage;
                Intrinsics.checkNotNullExpressionValue(storage, "mGeneralStorage");
                storage.setPhotoCommunityJson(GsonFactory.createGson().toJson(item));
            }

            ArrayList<NewsItem> typeList = this.newsByType.get(tabType);
            if (typeList == null) {
                typeList = new ArrayList<>();
                this.newsByType.put(tabType, typeList);
            }

            typeList.add(item);
        }

        // Every key has a non-empty list, because a list is only created when an item is added.
        // That makes the null guards and get(0) below unreachable failures.
        int index = 0;
        for (Integer type : this.newsByType.keySet()) {
            ArrayList<NewsItem> list = this.newsByType.get(type);
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            NewsItem first = list.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "map[k]!![0]");
            // The first key gets the home title and a drawable icon, with TabItem type 0, even
            // when the smallest key is not 0. Every later tab uses the name and picture of its
            // first item's author and keeps that item's subType as its type.
            if (index == 0) {
                String homeTitle = this.getContext().getString(2131755472);
                Intrinsics.checkNotNullExpressionValue(homeTitle, "context.getString(R.string.menu_home_home)");
                tabs.add(new TabItem(homeTitle, "drawable://" + 2131231340, 0));
            } else {
                AbstractUser tabAuthor = first.getAuthor();
                String name = tabAuthor.getName();
                String picture = tabAuthor.getPicture();
                if (picture == null) {
                    // TabItem rejects a null url, so a missing picture becomes an empty string.
                    picture = "";
                }

                tabs.add(new TabItem(name, picture, first.subType));
            }

            AbstractUser author = first.getAuthor();
            ArrayList<NewsItem> nList = this.newsByType.get(type);
            if (nList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(nList, "map[k]!!");
            this.log("----------type " + type + "-----------");
            for (NewsItem news : nList) {
                this.log(news.title + ": " + news.subType);
            }

            BaseNewsHomeFragment fragment;
            // The fragment is chosen by key: 3 gives a list built from the author, 10 gives a post
            // detail for the first item's id, 0 gives the home list built from every grouped item,
            // and 5 or any other key gives an author page that starts with an empty list.
            if (type == 3) {
                Intrinsics.checkNotNullExpressionValue(author, "author");
                fragment = DoaListFragment.Companion.newInstance(author);
            } else if (type == 10) {
                String itemId = first.id;
                Intrinsics.checkNotNullExpressionValue(itemId, "item.id");
                fragment = PostDetailFragment.Companion.newInstance(itemId, "all");
            } else if (type == 5) {
                Intrinsics.checkNotNullExpressionValue(author, "author");
                fragment = AuthorNewsFragment.Companion.newInstance(author, new ArrayList<>());
            } else if (type == 0) {
                fragment = NewsHomeFragment.Companion.newInstance(nList);
            } else {
                Intrinsics.checkNotNullExpressionValue(author, "author");
                fragment = AuthorNewsFragment.Companion.newInstance(author, new ArrayList<>());
            }

            this.fragments.add(fragment);
            ++index;
        }

        // With a single group, a tab strip would show one lone tab, so it is hidden. With no
        // groups it stays visible over an empty pager.
        if (this.newsByType.size() == 1) {
            CustomViewTabLayout tabLayout = (CustomViewTabLayout) this._$_findCachedViewById(R.id.tabLayout);
            Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
            tabLayout.setVisibility(View.GONE);
        }

        FragmentManager childFragmentManager = this.getChildFragmentManager();
        o pagerAdapter = new o(childFragmentManager) {
            @Override
            public int a() {
                // The page count comes from newsByType while pages come from fragments. This is
                // correct only because buildTabs adds exactly one fragment per key.
                return NewsHome4Fragment.getNewsByType(NewsHome4Fragment.this).size();
            }

            @Override
            public Fragment c(int p) {
                Object fragment = NewsHome4Fragment.getFragments(NewsHome4Fragment.this).get(p);
                Intrinsics.checkNotNullExpressionValue(fragment, "fragments[p]");
                return (Fragment) fragment;
            }
        };
        ((ViewPager) this._$_findCachedViewById(R.id.viewPager)).a(new ViewPager.i() {
            @Override
            public void a(int position, float percentOffset, int offsetPx) {
            }

            @Override
            public void b(int position) {
                // tabs is indexed by pager position, which matches key order, so a type-10 tab
                // that comes into view logs the display event.
                if (tabs.get(position).getType() == 10) {
                    PostcardEvents.EventLogger logger = PostcardEvents.Companion;
                    Context context = NewsHome4Fragment.this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    logger.logEvent(context, "displayed");
                }

            }

            @Override
            public void a(int state) {
            }
        });
        CustomViewTabLayout tabLayout = (CustomViewTabLayout) this._$_findCachedViewById(R.id.tabLayout);
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
        // Full binds set the text and image and scale the label to 1.0 for the current tab and 0.8
        // for the others. Partial binds carrying a SelectionChange animate between these two
        // states over 200 ms instead of rebinding.
        tabLayout.setAdapter(new BaseQuickAdapter<TabItem, BaseViewHolder>(2131427614, tabs) {
            @Override
            protected void convert(final BaseViewHolder holder, final TabItem item) {
                Intrinsics.checkNotNullParameter(holder, "helper");
                Intrinsics.checkNotNullParameter(item, "item");
                this.bindTab(holder, item);
                TextView nameView = (TextView) holder.d(2131296992);
                if (holder.getAdapterPosition() == ((CustomViewTabLayout) NewsHome4Fragment.this._$_findCachedViewById(R.id.tabLayout)).getCurrent()) {
                    Intrinsics.checkNotNullExpressionValue(nameView, "nameTv");
                    nameView.setAlpha(1.0F);
                    nameView.setScaleX(1.0F);
                    nameView.setScaleY(1.0F);
                } else {
                    Intrinsics.checkNotNullExpressionValue(nameView, "nameTv");
                    nameView.setAlpha(0.8F);
                    nameView.setScaleX(0.8F);
                    nameView.setScaleY(0.8F);
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, TabItem item, List<Object> payloads) {
                Intrinsics.checkNotNullParameter(helper, "helper");
                Intrinsics.checkNotNullParameter(item, "item");
                if (payloads != null && !payloads.isEmpty()) {
                    TextView nameView = (TextView) helper.d(2131296992);
                    final View addBtn = helper.d(com.facebook.R.id.add);
                    Object payload = payloads.get(0);
                    if (payload instanceof CustomViewTabLayout.SelectionChange) {
                        int adapterPosition = helper.getAdapterPosition();
                        CustomViewTabLayout.SelectionChange change = (CustomViewTabLayout.SelectionChange) payload;
                        // On deselection of the photo tab, the add button is hidden and the
                        // original title and image are bound back, undoing the swap made on
                        // selection.
                        if (adapterPosition == change.getPreviousPosition()) {
                            nameView.animate().setDuration(200L).alpha(0.8F).scaleX(0.8F).scaleY(0.8F).start();
                            if (item.getType() == 10) {
                                Intrinsics.checkNotNullExpressionValue(addBtn, "addBtn");
                                addBtn.setVisibility(View.GONE);
                                this.bindTab(helper, item);
                            }
                        } else if (helper.getAdapterPosition() == change.getCurrentPosition()) {
                            nameView.animate().setDuration(200L).alpha(1.0F).scaleX(1.0F).scaleY(1.0F).start();
                            if (item.getType() == 10) {
                                Intrinsics.checkNotNullExpressionValue(addBtn, "addBtn");
                                addBtn.setVisibility(View.VISIBLE);
                                // The button starts at 0.3 scale and grows to 1.0, so it pops in
                                // with the label's animation.
                                addBtn.setScaleX(0.3F);
                                addBtn.setScaleY(0.3F);
                                addBtn.animate().setDuration(200L).scaleX(1.0F).scaleY(1.0F).start();
                                AbstractUser.Companion userCompanion = AbstractUser.Companion;
                                Context context = NewsHome4Fragment.this.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                AbstractUser currentUser = userCompanion.getCurrentUser(context);
                                // For a logged-in user, the selected photo tab shows the share
                                // title and the user's picture instead of its own. Without a user
                                // it keeps its original look.
                                if (currentUser != null) {
                                    String shareTitle = NewsHome4Fragment.this.getContext().getString(2131755744);
                                    Intrinsics.checkNotNullExpressionValue(shareTitle, "context.getString(R.string.share_postcard)");
                                    String picture = currentUser.getPicture();
                                    String url = picture == null ? "" : picture;
                                    this.bindTab(helper, new TabItem(shareTitle, url, item.getType()));
                                }
                            }
                        }
                    }
                } else {
                    // With no payload, this defers to the full bind path, which ends in the
                    // two-argument convert above.
                    super.convert(helper, item, payloads);
                }

            }

            // Sets the label text, then loads the image asynchronously. On success, one image view
            // gets the raw bitmap and the icon gets the bitmap passed through
            // BitmapUtils.transform. A failed load leaves the previous images in place.
            private final void bindTab(BaseViewHolder helper, TabItem item) {
                final BaseViewHolder baseViewHolder = helper;
                TextView nameView = (TextView) helper.d(2131296992);
                Intrinsics.checkNotNullExpressionValue(nameView, "nameTv");
                nameView.setText(item.getTitle());
                ImageLoader2.getInstance().load(item.getUrl(), new ImageLoader2.ImageLoadCallback() {
                    @Override
                    public void onLoaded(String imgUri, Bitmap loadedImage) {
                        // The load can finish after the fragment is detached. A null context is
                        // used to skip touching views then.
                        if (NewsHome4Fragment.this.getContext() != null) {
                            ((ImageView) baseViewHolder.d(2131296353)).setImageBitmap(loadedImage);
                            baseViewHolder.setImageBitmap(com.facebook.R.id.icon, BitmapUtils.transform(loadedImage, false));
                        }

                    }

                    @Override
                    public void onFailed(String imgUri) {
                    }
                });
            }
        });
        ViewPager viewPager = (ViewPager) this._$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        // The adapter is set after the tab layout's adapter, and the tab layout was linked to this
        // pager in onViewCreated.
        viewPager.setAdapter(pagerAdapter);

        // Kotlin-style one-argument function. invoke(Object) unboxes the position and returns
        // Unit, and reselecting the type-10 tab starts the create-post flow.
        final class TabReselectedHandler extends Lambda implements Function1 {
            TabReselectedHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object position) {
                invoke(((Number) position).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int pos) {
                if (tabs.get(pos).getType() == 10) {
                    NewsHome4Fragment.triggerCreatePost(NewsHome4Fragment.this);
                }

            }
        }
        ((CustomViewTabLayout) this._$_findCachedViewById(R.id.tabLayout)).setTabReselectedListener(new TabReselectedHandler());
    }

    /**
     * Needs a type-10 group in newsByType and a non-null currentUser, otherwise the throwNpe calls
     * throw. If a PostDetailFragment exists, the pager switches to it and that fragment publishes.
     * Only when none exists is a PostPublisher created for the first topic item.
     */
    private final void publishWithBitmap(final Bitmap bitmap) {
        ArrayList<NewsItem> topicList = this.newsByType.get(10);
        if (topicList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int index = 0;
        NewsItem item = topicList.get(0);
        Intrinsics.checkNotNullExpressionValue(item, "map[NewsItem.NewsType.SUB_TYPE_TOPIC]!![0]");
        for (BaseNewsFragment<NewsItem> f : this.fragments) {
            if (f instanceof PostDetailFragment) {
                ViewPager viewPager = (ViewPager) this._$_findCachedViewById(R.id.viewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                // index counts the fragments checked so far. It equals the pager position because
                // the adapter serves fragments by that same index.
                viewPager.setCurrentItem(index);
                PostDetailFragment detailFragment = (PostDetailFragment) f;
                AbstractUser user = this.currentUser;
                if (user == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                detailFragment.publishPost(bitmap, user, item);
                return;
            }

            ++index;
        }

        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        // The two functions below are handed to PostPublisher. The first runs showProgress with
        // the listener it receives, and the second forwards the published item to
        // onPublishFinished.
        final class PublishCancelHandler extends Lambda implements Function1 {
            PublishCancelHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object listener) {
                invoke((DialogInterface.OnCancelListener) listener);
                return Unit.INSTANCE;
            }

            public final void invoke(DialogInterface.OnCancelListener it) {
                Intrinsics.checkNotNullParameter(it, "it");
                NewsHome4Fragment.showProgress(NewsHome4Fragment.this);
            }
        }
        PublishCancelHandler cancelHandler = new PublishCancelHandler();

        final class PublishSuccessHandler extends Lambda implements Function1 {
            PublishSuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object newsItem) {
                invoke((NewsItem) newsItem);
                return Unit.INSTANCE;
            }

            public final void invoke(NewsItem newsItem) {
                NewsHome4Fragment.passNewsItem(NewsHome4Fragment.this, newsItem);
            }
        }
        PublishSuccessHandler successHandler = new PublishSuccessHandler();

        // Only one publisher is kept. The previous one is released before it is replaced, and the
        // same happens in onDestroyView.
        if (this.publisher != null) {
            this.publisher.release();
        }
        this.publisher = new PostPublisher(context, item, cancelHandler, successHandler);
        PostPublisher postPublisher = this.publisher;
        if (postPublisher == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        AbstractUser user = this.currentUser;
        if (user == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The empty string goes in as the post's third argument. The bitmap and the current user
        // come from the event path.
        postPublisher.publish(bitmap, user, "");
    }

    /**
     * Reached through the success function, and closes the progress dialog opened for publishing.
     */
    private final void onPublishFinished(NewsItem item) {
        this.dismissProgressDialog();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks up a view once and then serves it from the cache. Without a root view it returns null
     * and caches nothing. A null lookup result is cached but fetched again on the next call, since
     * a null entry reads as absent.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * One entry in the tab strip. Title and url must be non-null, and url may be empty. type is
     * the tab's group key, or 0 for the first tab, and the type-10 checks in the listeners read
     * it.
     */
    private static final class TabItem {
        private final String title;
        private final String url;
        private final int type;

        public TabItem(String title, String url, int type) {
            Intrinsics.checkNotNullParameter(title, "name");
            Intrinsics.checkNotNullParameter(url, "url");
            this.title = title;
            this.url = url;
            this.type = type;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUrl() {
            return this.url;
        }

        public final int getType() {
            return this.type;
        }
    }
}
