/*
 * Receives a community's details for the start-swiping screen. It stores the community as the
 * activity's swipe state and fills the description view with the translated joined-app text,
 * rendered as HTML. When the request reports finish the controls are hidden, and error codes are
 * only logged.
 */
package com.dalleria.NRwhitelabel;

import android.text.Html;

import com.dalleria.App;
import com.dalleria.util.model.Community;

import dk.taltaren.utils.Logger;
import dk.taltaren.tasks.ResultListener;

class CommunityInfoCallback implements ResultListener<Community> {
    final NRStartSwipingActivity activity;

    CommunityInfoCallback(NRStartSwipingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Community addedCommunity) {
        activity.swipeState = addedCommunity;
        // The community must be non-null, since its name replaces the community-name placeholder
        // in the translated text.
        String description = App.appData.getTranslations().joinedAppSwipeText.replace("[community_name]", activity.swipeState.getName());

        activity.descriptionView.setText(Html.fromHtml(description));
    }

    @Override
    public void noConnection(int errorCode) {

    }

    @Override
    public void finish() {
        activity.setControlsVisible(false);
    }

    @Override
    public void error(int errorCode) {
        Logger.log(errorCode);
    }


}
