/*
 * UI-thread toggle for SocialMediaConnectActivity's loading state. Showing hides the buttons,
 * reveals animationLayout and starts pulseAnimation on loadingImage; hiding sets the layout GONE
 * and clears the animation.
 */
package com.dalleria.whitelabel;

import android.view.View;

class ProgressRunnable implements Runnable {
  final SocialMediaConnectActivity activity;

  final boolean visible;

  ProgressRunnable(SocialMediaConnectActivity activity, boolean visible) {
      this.activity = activity;
      this.visible = visible;
  }

  @Override public void run() {
      // If either view is not yet bound, the runnable does nothing in either mode.
      if (activity.animationLayout != null && activity.loadingImage != null) {
          if (visible) {
              activity.hideButtons();
              activity.animationLayout.setVisibility(View.VISIBLE);
              activity.loadingImage.startAnimation(activity.pulseAnimation);
          } else {
              if (activity.animationLayout != null) {
                  activity.animationLayout.setVisibility(View.GONE);
              }

              activity.loadingImage.clearAnimation();
          }
      }
  }
}
