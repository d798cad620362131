/*
 * Runs on the UI thread to swap the login form for the loading animation: the title, description,
 * both inputs and the login button become INVISIBLE, so they keep their layout space, while
 * animationLayout is shown.
 */
package com.dalleria.whitelabel;

import android.view.View;

class HideFormRunnable implements Runnable {
  final WhiteLabelMainActivity activity;

  HideFormRunnable(WhiteLabelMainActivity activity) {
      this.activity = activity;
  }

  @Override public void run() {
      activity.titleView.setVisibility(View.INVISIBLE);
      activity.descriptionView.setVisibility(View.INVISIBLE);
      activity.badgeIdInput.setVisibility(View.INVISIBLE);
      activity.emailInput.setVisibility(View.INVISIBLE);
      activity.loginButton.setVisibility(View.INVISIBLE);
      activity.animationLayout.setVisibility(View.VISIBLE);
  }
}
