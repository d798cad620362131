/*
 * Handles the server reply to a Facebook login sent from SocialMediaConnectActivity. A profile is
 * stored and persisted, its access token saved, and the user sent to loadLinkedInProfile() when
 * the meetings have a room or to goToStartSwiping() otherwise. No connection, error and
 * unauthorized all show the login-failed state.
 */
package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.ConfirmAction;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.UserProfile;

class FacebookRequestListener implements dk.taltaren.tasks.RequestListener {
  final SocialMediaConnectActivity activity;

  FacebookRequestListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void finish() {
      // Re-enables the Facebook button once the request ends.
      activity.facebookButton.setEnabled(true);
  }

  @Override public void noConnection(int statusCode) {
      activity.showLoginFailed();
  }

  public void handleProfile(UserProfile profile) {
      if (profile != null) {
          App.appData.setUser(profile);
          App.getInstance().saveData();

          activity.saveAccessToken(profile.getAccessToken());

          if (App.appData.getMeetings().hasRoom()) {
              activity.loadLinkedInProfile();
          } else {
              activity.goToStartSwiping();
          }

          dk.taltaren.controllers.analytics.AnalyticsController.trackView(activity, "Login");
      } else {
          // A null profile shows a confirm dialog with no follow-up action and no navigation.
          DialogHelper.showConfirmDialog(activity.activity, false, (ConfirmAction) null);
      }
  }

  @Override public void success(Object o) {
      handleProfile((UserProfile) o);
  }

  @Override public void error(int errorCode) {
      activity.showLoginFailed();
  }

  @Override public void unauthorized(int statusCode) {
      activity.showLoginFailed();
  }
}
