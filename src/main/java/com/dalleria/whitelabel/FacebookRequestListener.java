package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.ConfirmAction;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.UserProfile;

/**
 * Handles the result of sending the Facebook token.
 */
class FacebookRequestListener implements dk.taltaren.f.d {
  final SocialMediaConnectActivity activity;

  FacebookRequestListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void a() {
      // The Facebook button is enabled again here, whatever the result.
      activity.facebookButton.setEnabled(true);
  }

  @Override public void a(int statusCode) {

  }

  public void handleProfile(UserProfile profile) {
      // The same sequence as the LinkedIn path applies: persist the profile, save the token, then
      // go to onboarding or swiping. A null profile shows an error dialog.
      if (profile != null) {
          App.appData.setUser(profile);
          App.getInstance().saveData();

          activity.saveAccessToken(profile.getAccessToken());

          if (App.appData.getOnboarding().isRequired()) {
              activity.loadLinkedInProfile();
          } else {
              activity.goToStartSwiping();
          }

          dk.taltaren.controllers.a.a_2.a(activity, "Login");
      } else {
          DialogHelper.showErrorDialog(activity.g_2, false, (ConfirmAction) null);
      }
  }

  @Override public void a(Object o) {
      handleProfile((UserProfile) o);
  }

  @Override public void b(int errorCode) {

  }

  @Override public void c(int statusCode) {

  }
}
