package com.dalleria.whitelabel;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * Handles the result of the LinkedIn social login.
 */
class SocialLoginRequestListener implements dk.taltaren.f.d {
    final LinkedInApiListener apiListener;

    SocialLoginRequestListener(LinkedInApiListener apiListener) {
        this.apiListener = apiListener;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int statusCode) {

    }

    /**
     * Expects a non-null profile, because getAccessToken is called on it. The profile is persisted
     * before the token is saved and before navigation.
     */
    public void handleProfile(UserProfile userProfile) {
        App.appData.setUser(userProfile);
        App.getInstance().saveData();

        apiListener.callback.activity.saveAccessToken(userProfile.getAccessToken());

        if (App.appData.getOnboarding().isRequired()) {
            apiListener.callback.activity.loadLinkedInProfile();
        } else {
            apiListener.callback.activity.goToStartSwiping();
        }

        // track event
        dk.taltaren.controllers.a.a_2.a(apiListener.callback.activity, "Connect with LinkedIn");
    }

    @Override
    public void a(Object o) {
        handleProfile((UserProfile) o);
    }

    @Override
    public void b(int errorCode) {

    }

    @Override
    public void c(int statusCode) {

    }
}
