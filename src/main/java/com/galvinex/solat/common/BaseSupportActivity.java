/*
 * Reports start, stop, pause and resume to Analytics for SupportActivity subclasses, always after
 * the superclass call, without the storage or latch that BaseActivity adds.
 */
package com.galvinex.solat.common;

import me.yokeyword.fragmentation.SupportActivity;

import unnamed.Analytics;

public abstract class BaseSupportActivity extends SupportActivity {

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
}
