package com.dalleria.whitelabel;

import com.dalleria.util.model.MeetingSet;

/**
 * Only the completion callback acts, opening the swiping screen. The meetings are ignored.
 */
class MeetingSetRequestListener implements dk.taltaren.f.d {
  final SocialMediaConnectActivity activity;

  MeetingSetRequestListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void a() {
      activity.goToStartSwiping();
  }

  @Override public void a(int statusCode) {

  }

  public void handleMeetings(MeetingSet meetingSet) {

  }

  @Override public void a(Object o) {
      handleMeetings((MeetingSet) o);
  }

  @Override public void b(int errorCode) {

  }

  @Override public void c(int statusCode) {

  }
}
