/*
 * Request listener for a community list fetch on SocialMediaConnectActivity: finish() moves on to
 * checkRegistration(), success() casts the result to CommunityList for handleList, which does
 * nothing with it, and the failure callbacks are empty.
 */
package com.dalleria.whitelabel;

import com.dalleria.util.model.CommunityList;

class CommunityListRetryListener implements dk.taltaren.tasks.RequestListener {
  final SocialMediaConnectActivity activity;

  CommunityListRetryListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void finish() {
      activity.checkRegistration();
  }

  @Override public void noConnection(int statusCode) {

  }

  public void handleList(CommunityList list) {

  }

  @Override public void success(Object o) {
      // A result that is not a CommunityList throws ClassCastException here.
      handleList((CommunityList) o);
  }

  @Override public void error(int errorCode) {

  }

  @Override public void unauthorized(int statusCode) {

  }
}
