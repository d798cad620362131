/*
 * Opens the swipe fragment's filter dialog on a tap, unless the current user has a background, in
 * which case the tap is ignored.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.App;

class ResumeClickListener implements View.OnClickListener {

    //==============================================================================================
    final SwipeFragment fragment;

    //==============================================================================================
    ResumeClickListener(
            SwipeFragment fragment) {

        this.fragment = fragment;
    }

    //==============================================================================================
    @Override
    public void onClick(View v) {

        // Same hasBackground gate as ProfileClickListener, but without the current-community
        // check.
        if (!App.appData.getUser().hasBackground()) {
            fragment.showFilterDialog();
        }
    }
}
