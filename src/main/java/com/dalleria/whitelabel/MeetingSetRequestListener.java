/*
 * Listener for a meeting set request: finish() moves the activity on to goToStartSwiping(),
 * success() casts the result to MeetingSet for handleMeetings, which does nothing, and the failure
 * callbacks are empty.
 */
package com.dalleria.whitelabel;

import com.dalleria.util.model.MeetingSet;

class MeetingSetRequestListener implements dk.taltaren.tasks.RequestListener {
  final SocialMediaConnectActivity activity;

  MeetingSetRequestListener(SocialMediaConnectActivity activity) {
      this.activity = activity;
  }

  @Override public void finish() {
      activity.goToStartSwiping();
  }

  @Override public void noConnection(int statusCode) {

  }

  public void handleMeetings(MeetingSet meetingSet) {

  }

  @Override public void success(Object o) {
      handleMeetings((MeetingSet) o);
  }

  @Override public void error(int errorCode) {

  }

  @Override public void unauthorized(int statusCode) {

  }
}
