/*
 * Shows the profile-edit screen, whose only wired button logs the user out. A tap shows a progress
 * dialog and sends a logout request. If the fragment is already destroyed when the callback
 * arrives, the callback returns early. Otherwise it dismisses the dialog; on success it clears the
 * stored login, posts a LoginEvent carrying null on the default EventBus and finishes the host
 * activity. On failure it shows the message in a long toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import galvinex.com.common.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.greenrobot.eventbus.EventBus;

public final class ProfileEditFragment extends BaseFragment2 {

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  public static final boolean isFragmentDestroyed(ProfileEditFragment fragment) {
    return fragment.isDestroyed;
  }

  private static final void logOut(final ProfileEditFragment fragment, View view) {
    fragment.showProgressDialog();
    new LogoutRequest().send(new StatusCallback() {
      @Override
      public void onStatusChanged(boolean success, String message) {
        // Without this check, a callback arriving after the fragment is gone would touch the
        // dialog and context of a dead fragment.
        if (ProfileEditFragment.isFragmentDestroyed(fragment)) {
          return;
        }
        fragment.dismissProgressDialog();
        if (success) {
          Context context = fragment.getContext();
          // Throws NullPointerException if the fragment has no context when success arrives,
          // before the login is cleared.
          Objects.requireNonNull(context);
          new LoginChecker(context).clearLogin();
          EventBus.getDefault().post(new LoginEvent(null));
          Activity activity = fragment.getHostActivity();
          if (activity != null) {
            activity.finish();
          }
        } else {
          Context context = fragment.getContext();
          // A null message falls back to the generic error string.
          if (message == null) {
            message = fragment.getString(R.string.error);
          }
          Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
      }
    });
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    viewCache.clear();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_profile_edit, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Empties the view cache so stale views are not reused after the view is destroyed.
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final ProfileEditFragment fragment = this;
    view.findViewById(R.id.profile_log_out_btn).setOnClickListener(v -> logOut(fragment, v));
  }
  
}
