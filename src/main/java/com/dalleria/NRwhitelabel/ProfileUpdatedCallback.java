/*
 * Links loading steps: when the profile update request reports finish, the activity fetches
 * profile data. The returned community list and the success, error and connection outcomes are
 * ignored, so only finish moves the flow on.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.RequestListener;

class ProfileUpdatedCallback implements RequestListener<CommunityList> {
    final NRWhiteLabelMainActivity activity;

    ProfileUpdatedCallback(NRWhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(CommunityList communities) {

    }

    @Override
    public void noConnection(int errorCode) {

    }

    @Override
    public void finish() {
        activity.fetchProfileData();
    }

    @Override
    public void error(int errorCode) {

    }

    @Override
    public void unauthorized(int errorCode) {

    }
}
