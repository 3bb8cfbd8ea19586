/*
 * A list fragment built on TopicNewsFragment2 that shows items in a three-column grid keyed by the
 * current user's id, and sends logged-out users to login instead of loading. onViewCreated creates
 * the LoginChecker before calling the base class, so anything reached through super.onViewCreated
 * that calls getUserManager finds it set. getNothingView and reload each build their own
 * LoginChecker from the context rather than using the field. Views found by id are cached in
 * viewCache until onDestroyView clears it, and a LoginEvent delivered through EventBus triggers
 * reload.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class BaseListFragmentImpl extends TopicNewsFragment2 {
         public LoginChecker userManager;
         /**
          * Maps a view id to the view found for it under the current root view, so repeated
          * lookups skip findViewById.
          */
         public Map<Integer, View> viewCache = new LinkedHashMap();

         public BaseListFragmentImpl() {
             super();

         }

         public final LoginChecker getUserManager() {
             // This is only set in onViewCreated; before that the field is null and
             // Intrinsics.throwUninitializedPropertyAccessException is reached.
             LoginChecker loginChecker = this.userManager;
             if (loginChecker != null) {
                 return loginChecker;
             }
             Intrinsics.throwUninitializedPropertyAccessException("userManager");
             return null;
         }

         public final void setUserManager(LoginChecker userManager) {
             Intrinsics.checkNotNullParameter(userManager, "<set-?>");
             this.userManager = userManager;
         }

         @Override
         public void _$_clearFindViewByIdCache() {
             this.viewCache.clear();
         }

         @Override
         public View _$_findCachedViewById(int viewId) {
             Map<Integer, View> map = this.viewCache;
             View view = map.get(viewId);
             if (view == null) {
                 View root = getView();
                 if (root == null) {
                     view = null;
                 } else {
                     view = root.findViewById(viewId);
                     if (view != null) {
                         map.put(viewId, view);
                     }
                 }
             }
             return view;
         }

         @Override
         public RecyclerView.LayoutManager getLinearLayoutManager() {
             // Span count 3: items are laid out three per row.
             return new GridLayoutManager(getContext(), 3);
         }

         @Override
         public String getTopicSlug() {
             String s;
             // Reads the user from the LoginChecker created in onViewCreated, so calling this
             // earlier ends in the uninitialized-property exception.
             UserInfo d = getUserManager().getUser();


             if (d != null) {
                 s = String.valueOf(d.userId);
             } else {
                 s = null;
             }
             // With no user the slug is "none"; otherwise it is the decimal text of userId, e.g.
             // userId 42 gives "42".
             return s == null ? "none" : s;
         }

         @Override
         public View getNothingView() {
             View nothingView = super.getNothingView();
             Context context = getContext();
             Intrinsics.checkNotNullExpressionValue(context, "context");

             boolean isLoggedIn;
             // Login state is checked on a new LoginChecker, so the empty view matches the state
             // at the moment it is requested.
             if (new LoginChecker(context).getUser() != null) {
                 isLoggedIn = true;
             } else {
                 isLoggedIn = false;
             }

             if (nothingView != null) {
                 ImageView views = (ImageView) nothingView.findViewById(R.id.emptyImage);
                 if (views != null) {
                     // Chooses between two image resources by login state; both lookups are
                     // skipped when the base class returns no empty view.
                     views.setImageResource(isLoggedIn ? 2131231340 : 2131231345);
                 }
             }

             if (nothingView != null) {
                 TextView views2 = (TextView) nothingView.findViewById(R.id.emptyText);
                 if (views2 != null) {
                     views2.setText(isLoggedIn ? 2131821083 : 2131820953);
                 }
             }
             return nothingView;
         }

         @Override
         public void onDestroyView() {
             super.onDestroyView();
             // Clearing after the view is destroyed keeps views from the old hierarchy from being
             // returned once a new view is created.
             _$_clearFindViewByIdCache();
         }

         @Subscribe
         public final void onLoginEvent(LoginEvent loginEvent) {
             Intrinsics.checkNotNullParameter(loginEvent, "event");
             // Runs the login check in reload again, so after a login event the list is fetched
             // only if a user is now present.
             reload();
         }

         @Override
         public void onViewCreated(View view, Bundle bundle) {
             Intrinsics.checkNotNullParameter(view, "view");
             Context context = getContext();
             Intrinsics.checkNotNullExpressionValue(context, "context");
             // Must come before super.onViewCreated, since getUserManager has no value until this
             // assignment.
             setUserManager(new LoginChecker(context));
             super.onViewCreated(view, bundle);
         }

         @Override
         public void reload() {
             Context context = getContext();
             Intrinsics.checkNotNullExpressionValue(context, "context");
             boolean isLoggedIn;
             if (new LoginChecker(context).getUser() != null) {
                 isLoggedIn = true;
             } else {
                 isLoggedIn = false;
             }
             // When logged out, the login flow is started with the source's default type and the
             // method returns, so the base reload is never run.
             if (!isLoggedIn) {
                 LoginHelper.LoginSource loginSource = LoginHelper.source;
                 Context loginContext = getContext();
                 Intrinsics.checkNotNullExpressionValue(loginContext, "context");


                 loginSource.startLogin(loginContext, loginSource.getDefaultType());
                 return;
             }
             super.reload();
         }

}
