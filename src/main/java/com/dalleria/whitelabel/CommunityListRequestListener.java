package com.dalleria.whitelabel;

import com.dalleria.util.model.CommunityList;

/**
 * Only the completion callback acts, moving on to fetchUserInfo. The list itself is ignored.
 */
class CommunityListRequestListener implements dk.taltaren.f.d {
  final SocialMediaConnectActivity activity;

  CommunityListRequestListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void a() {
      activity.fetchUserInfo();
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
