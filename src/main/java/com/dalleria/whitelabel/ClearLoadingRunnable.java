package com.dalleria.whitelabel;

/**
 * Posted from onSplashFinished() so that the animation is cleared on the UI thread.
 */
class ClearLoadingRunnable implements Runnable {
  final WhiteLabelMainActivity activity;

  ClearLoadingRunnable(WhiteLabelMainActivity activity) {
      this.activity = activity;
  }

  @Override public void run() {
      activity.loadingEdge.clearAnimation();
  }
}
