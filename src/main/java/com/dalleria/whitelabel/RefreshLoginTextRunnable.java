/*
 * Re-applies the translated login texts to WhiteLabelMainActivity's views on the UI thread after a
 * translation update, matching the texts set in onCreate.
 */
package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.SessionState;

class RefreshLoginTextRunnable implements Runnable {
  final WhiteLabelMainActivity activity;

  RefreshLoginTextRunnable(WhiteLabelMainActivity activity) {
      this.activity = activity;
  }

  @Override public void run() {
      activity.titleView.setText(App.appData.getTranslations().loginLabel);
      // The [community_name] placeholder is filled with SessionState.email, which loadAppConfig
      // sets from the AppName config value.
      activity.descriptionView.setText(App.appData.getTranslations().welcomeNetworkingAppText.replace("[community_name]",
          SessionState.email));

      // the error text depends on the registration mode
      if (SessionState.notificationsEnabled) {
          activity.errorView.setText(App.appData.getTranslations().validEmailMessage);
      } else {
          activity.errorView.setText(App.appData.getTranslations().wrongBadgeIdMessage);
      }

      activity.badgeIdInput.setHint(App.appData.getTranslations().badgeIdHint);

      activity.loginButton.setText(App.appData.getTranslations().loginActionLabel);
      activity.emailInput.setHint("Email");
      activity.sponsorView.setText(App.appData.getTranslations().partnershipLabel);
  }
}
