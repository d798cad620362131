package com.dalleria.whitelabel;

import com.dalleria.App;

/**
 * Receives the Facebook login outcome.
 */
class FacebookLoginCallback implements com.facebook.r {

  final FacebookClickListener listener;

  FacebookLoginCallback(FacebookClickListener listener) {
      this.listener = listener;
  }

  @Override public void a() {

  }

  public void a(com.facebook.login.x loginResult) {
      // The token is saved and persisted before sendFacebookToken runs, so that call can read it
      // from App.appData.
      String token = loginResult.a().b();

      App.appData.setFacebookToken(token);
      App.getInstance().saveData();

      listener.activity.sendFacebookToken();
  }

  @Override public void a(com.facebook.t exception) {
      // An exception is only logged here.
      dk.taltaren.g.c.a(exception.toString());
  }

  @Override public void a(Object o) {
      a((com.facebook.login.x) o);
  }
}
