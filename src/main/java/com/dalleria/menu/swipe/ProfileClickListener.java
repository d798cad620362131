/*
 * Opens the current community's profile from the swipe fragment, but only when the user has no
 * background and a current community is set; otherwise the tap does nothing.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.App;

class ProfileClickListener implements View.OnClickListener {

    //==============================================================================================
    final SwipeFragment fragment;

    //==============================================================================================
    ProfileClickListener(
            SwipeFragment fragment) {

        this.fragment = fragment;
    }

    //==============================================================================================
    @Override
    public void onClick(View v) {

        // Both checks must pass; the null check keeps showCommunityProfile from receiving a null
        // community.
        if (!App.appData.getUser().hasBackground() && App.appData.getCurrentCommunity() != null) {
            fragment.showCommunityProfile(App.appData.getCurrentCommunity());
        }
    }
}
