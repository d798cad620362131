package com.dalleria.whitelabel;

import com.dalleria.util.model.CommunityList;

/**
 * Only the completion callback acts, running checkRegistration. The list itself is ignored.
 */
class CommunityListRetryListener implements dk.taltaren.f.d {
  final SocialMediaConnectActivity activity;

  CommunityListRetryListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void a() {
      activity.checkRegistration();
  }

  @Override public void a(int statusCode) {

  }

  public void handleList(CommunityList list) {

  }

  @Override public void a(Object o) {
      handleList((CommunityList) o);
  }

  @Override public void b(int errorCode) {

  }

  @Override public void c(int statusCode) {

  }
}
