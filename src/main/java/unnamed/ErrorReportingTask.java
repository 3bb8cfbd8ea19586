/*
 * Runs the base request with a fixed code, built from an Activity or a Fragment. It prints any
 * RequestException, forwards its message to the callback if one is set, and returns an empty
 * string.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class ErrorReportingTask extends BaseRequest {

  public ErrorReportingTask(Activity atCtx) {
    super(atCtx, 3111);
  }

  public ErrorReportingTask(Fragment fragment) {
    super(fragment, 3111);
  }

  @Override public String execute() {
    try {
      super.executeChecked();
    } catch (RequestException e) {
      e.printStackTrace();
      if (callback != null) {
        callback.onError(e.getMessage());
      }
    }
    return "";
  }
}
