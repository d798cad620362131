package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.SessionState;

/**
 * Reapplies translated texts after a translation fetch. It mirrors the text setup in onCreate, so
 * keep the two in step.
 */
class RefreshLoginTextRunnable implements Runnable {
  final WhiteLabelMainActivity activity;

  RefreshLoginTextRunnable(WhiteLabelMainActivity activity) {
      this.activity = activity;
  }

  @Override public void run() {
      activity.titleView.setText(App.appData.getTranslations().loginTitle);
      // [community_name] is replaced with SessionState.email, which holds the AppName config
      // value.
      activity.descriptionView.setText(App.appData.getTranslations().loginDescription.replace("[community_name]",
          SessionState.email));

      // the error text depends on the registration mode
      if (SessionState.notificationsEnabled) {
          activity.errorView.setText(App.appData.getTranslations().emailLoginError);
      } else {
          activity.errorView.setText(App.appData.getTranslations().badgeLoginError);
      }

      activity.badgeIdInput.setHint(App.appData.getTranslations().badgeIdHint);

      activity.loginButton.setText(App.appData.getTranslations().loginButtonText);
      activity.emailInput.setHint("Email");
      activity.sponsorView.setText(App.appData.getTranslations().sponsorText);
  }
}
