package unnamed;

/**
 * Base of the ad slots: hasPaused is set while the screen is paused, and doDestroy runs when the
 * fragment is destroyed.
 */
public class AdFragment2 extends BaseFragment {

  protected boolean hasPaused;

  @Override
  public void onPause() {
    super.onPause();
    hasPaused = true;
  }

  @Override
  public void onResume() {
    hasPaused = false;
    super.onResume();
  }

  @Override
  public void onDestroy() {
    doDestroy();
    super.onDestroy();
  }

  protected void doDestroy() {
  }
}
