/*
 * Request listener for a login started from a LinkedInDialogFragment. A returned profile is
 * identified to Mixpanel, stored and persisted in App.appData, its access token saved, the
 * fragment dismissed, and the user routed to loadLinkedInProfile() or goToStartSwiping() by
 * whether the meetings have a room. No connection shows a dismiss dialog whose action retries
 * registration with the stored LinkedIn token; an error shows a confirm dialog that dismisses the
 * fragment.
 */
package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.util.ConfirmAction;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.UserProfile;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

class LinkedInDialogListener implements dk.taltaren.tasks.RequestListener {
  final SocialMediaConnectActivity activity;

  final LinkedInDialogFragment fragment;

  LinkedInDialogListener(SocialMediaConnectActivity activity, LinkedInDialogFragment fragment) {
      this.activity = activity;
      this.fragment = fragment;
  }

  @Override public void finish() {

  }

  @Override public void noConnection(int statusCode) {
      DialogHelper.showDismissDialog(activity.activity, false, new LinkedInDismissAction(this));
  }

  public void handleProfile(UserProfile profile) {
      if (profile != null) {
          // track user login event
          MixpanelAPI mixpanel =
              MixpanelAPI.getInstance(activity, activity.getResources().getString(R.string.mixpanel_token));
          // The profile id as a string becomes the Mixpanel people identity, and alias() links it
          // to the current Mixpanel identity.
          mixpanel.getPeople().identify(String.valueOf(profile.getId()));
          mixpanel.alias(String.valueOf(profile.getId()), null);

          // A failure while building or sending the people properties is only printed, so the
          // login still completes.
          try {
              JSONObject properties = new JSONObject();
              properties.put("$email", profile.getEmail());
              properties.put("$name", profile.getName());
              properties.put("$distinct_id", profile.getId());
              mixpanel.getPeople().set(properties);
          } catch (Exception e) {
              e.printStackTrace();
          }

          App.appData.setUser(profile);
          App.getInstance().saveData();

          activity.saveAccessToken(profile.getAccessToken());

          // The null check lets this listener finish the login even without a dialog fragment.
          if (fragment != null) fragment.dismiss();

          if (App.appData.getMeetings().hasRoom()) {
              activity.loadLinkedInProfile();
          } else {
              activity.goToStartSwiping();
          }

          dk.taltaren.controllers.analytics.AnalyticsController.trackView(activity, "Login");
      } else {
          DialogHelper.showConfirmDialog(activity.activity, false, (ConfirmAction) null);
      }
  }

  @Override public void success(Object o) {
      handleProfile((UserProfile) o);
  }

  @Override public void error(int errorCode) {
      DialogHelper.showConfirmDialog(activity.activity, false, new LinkedInConfirmAction(this));
  }

  @Override public void unauthorized(int statusCode) {

  }
}
