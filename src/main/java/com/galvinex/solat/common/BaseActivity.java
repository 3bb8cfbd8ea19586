/*
 * Serves as the base activity: it creates a GeneralStorage in onCreate, reports start, resume,
 * pause and stop to Analytics, triggers the shared OnceLatch once the activity is destroyed, and
 * shows at most one modal progress dialog at a time.
 */
package com.galvinex.solat.common;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvinex.solat.storage.GeneralStorage;

import unnamed.Analytics;
import unnamed.Logger2;
import unnamed.OnceLatch;

public class BaseActivity extends AppCompatActivity {

  protected GeneralStorage storage;
  protected OnceLatch latch = new OnceLatch();
  protected ProgressDialog progressDialog;

  /**
   * dismiss can throw, for instance if the window is already gone. The exception is only printed,
   * and the reference is cleared either way, so the next showProgress creates a fresh dialog.
   */
  protected void dismissProgress() {
    if (progressDialog != null) {
      try {
        progressDialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
      progressDialog = null;
    }
  }

  /**
   * Null messages are dropped, and the tag is the subclass's simple name, so entries show which
   * activity logged them.
   */
  protected void logDebug(String msg) {
    if (msg != null) {
      Logger2.log(getClass().getSimpleName(), msg);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    storage = new GeneralStorage(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The latch is triggered after the framework's own teardown, as the last step of onDestroy.
    latch.trigger();
  }

  @Override
  protected void onPause() {
    super.onPause();
    Analytics.trackPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Analytics.trackResume(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    Analytics.trackStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    Analytics.trackStop(this);
  }

  protected void showProgress() {
    // At most one dialog is shown at a time; dismissProgress clears the reference.
    if (progressDialog == null) {
      // The dialog is indeterminate and not cancelable, so the back key cannot close it and only
      // dismissProgress does.
      progressDialog = ProgressDialog.show(this, "", "Loading...", true, false);
    }
  }
}
