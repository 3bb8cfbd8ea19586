/*
 * Copies a display cutout mode into a window's layout params, which controls how the window is
 * laid out around a display cutout.
 */
package unnamed;

import android.view.WindowManager;

public final class WindowManagerUtil {
  /**
   * Sets layoutInDisplayCutoutMode.
   *
   * @see android.view.WindowManager.LayoutParams#layoutInDisplayCutoutMode
   */
  public static void setDisplayCutoutMode(
      WindowManager.LayoutParams layoutParams, int mode) {
    layoutParams.layoutInDisplayCutoutMode = mode;
  }
}
