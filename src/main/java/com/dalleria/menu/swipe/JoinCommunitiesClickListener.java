/*
 * Opens the swipe fragment's filter dialog from the join-communities control, tracking "Grip -
 * Join Communities" in Mixpanel first.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class JoinCommunitiesClickListener implements View.OnClickListener {

    //==============================================================================================
    final SwipeFragment fragment;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    JoinCommunitiesClickListener(
            SwipeFragment parent,
            MixpanelAPI mixpanel) {

        // The constructor parameter named parent is stored as fragment; it is the SwipeFragment
        // whose filter dialog opens on click.
        this.fragment = parent;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(View v) {

        mixpanel.track("Grip - Join Communities");
        fragment.showFilterDialog();
    }
}
