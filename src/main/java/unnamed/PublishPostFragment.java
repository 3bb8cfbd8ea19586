/*
 * Screen for publishing a post: it loads the image named by the url argument and shows it with a
 * text field, and on a menu action hands the bitmap, the signed-in user and the typed text to a
 * NewsPublisher. The publisher's start callback shows a progress dialog, and its finish callback
 * dismisses the dialog and closes the host activity. Without a signed-in user, the action is
 * queued to run again after login and login is started. The inherited detail hooks do almost
 * nothing, apart from posting an event when a news item is bound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import galvinex.com.news.R;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.NewsDetailInfo;
import galvinex.com.news.entity.v2.NewsItem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class PublishPostFragment extends BaseNewsFragment {
    /**
     * Set in onViewCreated; getHelper throws while it is still unset.
     */
    public NewsPublisher helper;
    private EditText inputView;
    private ImageView photoView;
    /**
     * Null until the image load succeeds; while it is null the publish action does nothing.
     */
    private Bitmap selectedBitmap;
    public Map<Integer, View> viewCache;

    public PublishPostFragment() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.viewCache = linkedHashMap;
    }

    /**
     * Static accessors that the inner callbacks use to reach the photo view and the progress
     * dialog.
     */
    public static final ImageView getPhotoView(PublishPostFragment newsPublishFragment) {
        return newsPublishFragment.photoView;
    }

    public static final void showProgress(PublishPostFragment newsPublishFragment) {
        newsPublishFragment.showProgressDialog();
    }

    /**
     * Calls onOptionsItemSelected again with the same item, so after login the original action
     * runs through the normal checks.
     */
    private static final void selectAfterLogin(PublishPostFragment newsPublishFragment, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(newsPublishFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "$item");
        newsPublishFragment.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void fetchNewsDetail() {
        // Builds detail info from the existing newsItem instead of fetching; showDetail below
        // ignores it and returns true.
        showDetail(new NewsDetailInfo(this.newsItem), true);
    }

    @Override
    protected void bindNewsItem(NewsItem newsItem) {
        // The argument is not read; the event carries the fragment's own newsItem, which
        // checkNotNull requires to be set.
        if (AppInfo.isEnabled()) {
            EventBus eventBus = EventBus.getDefault();
            NewsItem item = this.newsItem;
            Intrinsics.checkNotNull(item);
            eventBus.post(new PostCreatedEvent(item));
        }
    }

    @Override
    protected void onDetailError() {
    }

    @Override
    protected boolean showDetail(NewsDetailInfo newsDetailInfo, boolean fromServer) {
        return true;
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public final NewsPublisher getHelper() {
        NewsPublisher newsPublisher = this.helper;
        if (newsPublisher != null) {
            return newsPublisher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("helper");
        return null;
    }

    public final void setSelectedBitmap(Bitmap bitmap) {
        this.selectedBitmap = bitmap;
    }

    public final void setHelper(NewsPublisher newsPublisher) {
        Intrinsics.checkNotNullParameter(newsPublisher, "<set-?>");
        this.helper = newsPublisher;
    }

    @Override
    public int getMenuId() {
        return R.menu.simple_menu_post;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_publish_post, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any upload in progress when the view is destroyed; helper must already be set by
        // onViewCreated, or getHelper throws.
        getHelper().cancelUpload();
        _$_clearFindViewByIdCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Every path returns true, so every menu item counts as handled. With no user, the login
        // callback is registered before login starts, and any progress dialog is dismissed.
        if (currentUser() == null) {
            requireLogin(() -> selectAfterLogin(this, menuItem));
            LoginHelper.LoginSource companion = LoginHelper.source;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            companion.startLogin(context, companion.getDefaultType());
            dismissProgressDialog();
            return true;
        }
        // A signed-in user with no bitmap yet, for example while the image is loading or after the
        // load failed, gets no action.
        if (this.selectedBitmap != null) {
            NewsPublisher helper = getHelper();
            Bitmap selectedBitmap = this.selectedBitmap;
            Intrinsics.checkNotNull(selectedBitmap);
            AbstractUser user = currentUser();
            Intrinsics.checkNotNull(user);
            EditText editText = this.inputView;
            // inputView is set in onViewCreated; if it is still null, this throws instead of
            // reading text.
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("add_post_input");
                editText = null;
            }
            helper.buildNewsItem(selectedBitmap, user, editText.getText().toString());
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.add_post_photo);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.add_post_photo)");
        this.photoView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.add_post_input);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.add_post_input)");
        this.inputView = (EditText) findViewById2;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        NewsItem newsItem = this.newsItem;
        Intrinsics.checkNotNullExpressionValue(newsItem, "newsItem");
        // Called by the publisher with a cancel listener, which it only null-checks, and shows the
        // progress dialog.
        final class OnUploadStart extends Lambda implements Function1 {
            OnUploadStart() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onStart((DialogInterface.OnCancelListener) o);
                return Unit.INSTANCE;
            }

            public final void onStart(DialogInterface.OnCancelListener onCancelListener) {
                Intrinsics.checkNotNullParameter(onCancelListener, "it");
                PublishPostFragment.showProgress(PublishPostFragment.this);
            }
        }
        OnUploadStart onUploadStart = new OnUploadStart();
        final class OnPublished extends Lambda implements Function1 {
            OnPublished() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onPublished((NewsItem) o);
                return Unit.INSTANCE;
            }

            /**
             * Dismisses the dialog, then finishes the host activity only if the fragment is still
             * attached.
             */
            public final void onPublished(NewsItem newsItem2) {
                PublishPostFragment.this.dismissProgressDialog();
                Activity activity = PublishPostFragment.this.getHostActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        OnPublished onPublished = new OnPublished();
        setHelper(new NewsPublisher(context, newsItem, onUploadStart, onPublished));
        Bundle arguments = getArguments();
        // Requests the image at 500 by 880; if the arguments bundle is missing, the url is null. A
        // failed load leaves selectedBitmap null, so the publish action stays a no-op.
        ImageLoader2.getInstance().load(arguments != null ? arguments.getString("url") : null, 500, 880, new ImageLoader2.ImageLoadCallback() {
            @Override
            public void onFailed(String url) {
            }

            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                // The bitmap is stored before it is displayed, so a publish tapped after this
                // point uses the shown image.
                PublishPostFragment.this.setSelectedBitmap(bitmap);
                ImageView photo = PublishPostFragment.getPhotoView(PublishPostFragment.this);
                if (photo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("add_post_photo");
                    photo = null;
                }
                photo.setImageBitmap(bitmap);
            }
        });
    }
}
