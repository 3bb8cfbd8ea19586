package com.galvinex.solat.common.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.common.base.MenuProvider;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

import java.util.Collection;

/**
 * Base of the app's screens: storage, a log under the class name, a progress dialog, the host
 * activity, the options menu named by getMenuId, and a hook for each time the screen comes back
 * into view.
 */
public class BaseFragment extends SupportFragment implements MenuProvider {

  protected GeneralStorage mGeneralStorage;
  /** Set once the fragment is destroyed; late callbacks check it before touching the screen. */
  protected boolean isDestroyed;
  protected ProgressDialog dialog;

  /** An action to run when the screen is next in view. */
  public interface ResumeAction {
    void run();
  }

  private ResumeAction pendingResumeAction;
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mGeneralStorage = new GeneralStorage(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  /** The screen's view; only while it has one. */
  public final View requireView() {
    View view = getView();
    if (view == null) {
      throw new IllegalStateException("Fragment " + this + " has no view");
    }
    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    int menuId = getMenuId();
    if (menuId != 0) {
      inflater.inflate(menuId, menu);
    }
  }

  @Override
  public int getMenuId() {
    return 0;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!isHidden()) {
      fragmentResumed();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && isResumed()) {
      fragmentResumed();
    }
  }

  private void fragmentResumed() {
    onFragmentResume();
    ResumeAction action = pendingResumeAction;
    if (action != null) {
      pendingResumeAction = null;
      action.run();
    }
  }

  /** Called each time the screen comes into view: on resume, and when shown again. */
  protected void onFragmentResume() {
  }

  /**
   * Runs the action when the screen is in view: at once if it is and runNow is set, else on the
   * next resume.
   */
  public void doitWhenResume(ResumeAction action, boolean runNow) {
    if (runNow && isResumed() && !isHidden()) {
      action.run();
    } else {
      pendingResumeAction = action;
    }
  }

  @Override
  public void onDestroy() {
    isDestroyed = true;
    handler.removeCallbacksAndMessages(null);
    dismissProgressDialog();
    super.onDestroy();
  }

  /** Runs the action on the main thread after the delay in milliseconds. */
  protected void postDelayed(Runnable action, long delayMillis) {
    handler.postDelayed(action, delayMillis);
  }

  public boolean isDestroyed() {
    return isDestroyed;
  }

  public void log(String msg) {
    Log.d(getClass().getSimpleName(), String.valueOf(msg));
  }

  public FragmentActivity getHostActivity() {
    return getActivity();
  }

  public FragmentActivity hostActivity() {
    return getActivity();
  }

  public FragmentActivity l() {
    return getActivity();
  }

  public FragmentActivity getBaseActivity() {
    return getActivity();
  }

  public Context getHostContext() {
    return getContext();
  }

  protected void showProgressDialog() {
    showProgress(false);
  }

  /** A progress dialog that back press closes. */
  protected void showCancellableProgressBar() {
    showProgress(true);
  }

  private void showProgress(boolean cancellable) {
    if (getActivity() == null || isDestroyed) {
      return;
    }
    if (dialog == null) {
      dialog = new ProgressDialog(getActivity());
      dialog.setMessage(getString(R.string.loading));
      dialog.setIndeterminate(true);
    }
    dialog.setCancelable(cancellable);
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  public void dismissProgressDialog() {
    if (dialog != null && dialog.isShowing()) {
      try {
        dialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /** Closes the progress dialog once the content has come. */
  protected void dismissProgressDialog(Collection<?> models) {
    dismissProgressDialog();
  }

  /** The page view in a layout that closes the page on a swipe from the left edge. */
  public View attachToSwipeBack(View view) {
    if (view == null) {
      return null;
    }
    return new SwipeBackLayout(view.getContext(), view, this::popForSwipeBack);
  }

  /** Closes this page. */
  public void popForSwipeBack() {
    pop();
  }
}
