/*
 * Implements ResultSource with start, stop and destroy callbacks that do nothing.
 */
package unnamed;

class NoOpLifecycleListener implements ResultSource {
  @Override
  public void onStart() {
    // no-op
  }

  @Override
  public void onDestroy() {
    // no-op
  }

  @Override
  public void onStop() {
    // no-op
  }
}
