package com.dalleria.whitelabel;

import android.view.View;

import com.dalleria.App;
import com.dalleria.util.SessionState;
import com.dalleria.util.login.SocialConnectTask;
import com.dalleria.util.model.ProfileData;

import dk.taltaren.tasks.ResultListener;

/**
 * Verifies the entered badge id (and email, when registration is by email) and opens the social
 * connect screen for the registration it belongs to; an unknown one shows the error text.
 */
class LoginClickListener implements View.OnClickListener, ResultListener<ProfileData> {
    final WhiteLabelMainActivity activity;

    LoginClickListener(WhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.errorView.setVisibility(View.INVISIBLE);
        activity.loginButton.setEnabled(false);
        String email = SessionState.notificationsEnabled ? activity.emailInput.getText().toString() : null;
        new SocialConnectTask(activity.badgeIdInput.getText().toString(), email, this).execute();
    }

    @Override
    public void success(ProfileData data) {
        App.appData.setLoginCredential(data.getGripToken());
        activity.openSocialMediaConnect(data.getCommunityId(), data.getRegistrationId(), data.getFirstName(),
                data.getCompanyName(), data.getCommunityName());
    }

    @Override
    public void noConnection(int errorCode) {
        activity.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void error(int errorCode) {
        activity.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        activity.updateLoginButton();
    }
}
