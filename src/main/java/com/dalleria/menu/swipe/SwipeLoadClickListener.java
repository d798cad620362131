/*
 * Starts a reswipe check when tapped: it shows the fragment's spinner and runs a CommunityInfoTask
 * for the current community and user, and SwipeLoadCallback handles the result.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.App;
import com.dalleria.util.request.community.CommunityInfoTask;

class SwipeLoadClickListener implements View.OnClickListener {

    //==============================================================================================
    final SwipeFragment fragment;

    //==============================================================================================
    SwipeLoadClickListener(
            SwipeFragment fragment) {

        this.fragment = fragment;
    }

    //==============================================================================================
    @Override
    public void onClick(View v) {

        fragment.setSpinnerVisible(true);

        // Both ids are passed as strings; the callback gets this listener and reaches the fragment
        // through its fragment field.
        CommunityInfoTask communityInfoTask = new CommunityInfoTask(
                String.valueOf(App.appData.getCurrentCommunityId()),
                String.valueOf(App.appData.getUser().getId()),
                new SwipeLoadCallback(this));

        communityInfoTask.execute();
    }
}
