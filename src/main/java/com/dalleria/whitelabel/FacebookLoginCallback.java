/*
 * Receives the Facebook login result started by FacebookClickListener: on success the token is
 * stored in App.appData, persisted with saveData(), and then sent through the activity's
 * sendFacebookToken(). Errors are only logged and cancel does nothing.
 */
package com.dalleria.whitelabel;

import com.dalleria.App;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback {

  final FacebookClickListener listener;

  FacebookLoginCallback(FacebookClickListener listener) {
      this.listener = listener;
  }

  @Override public void onCancel() {

  }

  public void onSuccess(LoginResult loginResult) {
      String token = loginResult.getAccessToken().getToken();

      App.appData.setFacebookToken(token);
      App.getInstance().saveData();

      listener.activity.sendFacebookToken();
  }

  @Override public void onError(FacebookException exception) {
      dk.taltaren.utils.Logger.log(exception.toString());
  }

  /**
   * Untyped FacebookCallback entry point; it casts to LoginResult and forwards to the typed
   * onSuccess.
   */
  @Override public void onSuccess(Object o) {
      onSuccess((LoginResult) o);
  }
}
