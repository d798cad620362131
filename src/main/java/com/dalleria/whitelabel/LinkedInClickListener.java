/*
 * Click handler for the LinkedIn button: if the LinkedIn app package is installed it opens the
 * LinkedIn dialog, otherwise it falls back to loginWithFacebook().
 */
package com.dalleria.whitelabel;

import android.view.View;

class LinkedInClickListener implements View.OnClickListener {

  final SocialMediaConnectActivity activity;

  LinkedInClickListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void onClick(View view) {
      // check if LinkedIn is installed
      if (activity.isAppInstalled("com.linkedin.android", activity)) {
          activity.showLinkedInDialog();
      } else {
          activity.loginWithFacebook();
      }
  }
}
