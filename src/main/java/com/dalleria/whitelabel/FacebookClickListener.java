/*
 * Click handler for the Facebook button on SocialMediaConnectActivity: it shows progress, then
 * either sends a current, unexpired Facebook token straight away or starts a Facebook login whose
 * result reaches FacebookLoginCallback.
 */
package com.dalleria.whitelabel;

import android.view.View;

import com.facebook.AccessToken;

class FacebookClickListener implements View.OnClickListener {
  final SocialMediaConnectActivity activity;

  FacebookClickListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void onClick(View view) {
      activity.showProgress(true);

      // already logged in?
      if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
          activity.sendFacebookToken();
      } else {
          com.facebook.login.LoginManager loginManager = com.facebook.login.LoginManager.getInstance();
          // The callback is registered on the activity's callback manager before the login starts,
          // so the login result passed through facebookCallbackManager reaches
          // FacebookLoginCallback.
          loginManager.registerCallback(activity.facebookCallbackManager, new FacebookLoginCallback(this));

          loginManager.logInWithReadPermissions(activity, null);
      }
  }
}
