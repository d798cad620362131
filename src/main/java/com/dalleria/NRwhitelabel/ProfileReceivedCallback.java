/*
 * Links one loading step to the next: when the community-list request reports finish, the activity
 * fetches company info. The list itself and the other outcomes are ignored, so the chain moves on
 * when finish is reported, whether or not the request succeeded.
 */
package com.dalleria.NRwhitelabel;

import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.RequestListener;

class ProfileReceivedCallback implements RequestListener<CommunityList> {
    final NRWhiteLabelMainActivity activity;

    ProfileReceivedCallback(NRWhiteLabelMainActivity activity) {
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
        activity.fetchCompanyInfo();
    }

    @Override
    public void error(int errorCode) {

    }

    @Override
    public void unauthorized(int errorCode) {

    }
}
