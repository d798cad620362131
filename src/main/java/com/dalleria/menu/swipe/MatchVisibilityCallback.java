/*
 * Shows or hides the match dialog's request-meeting button from a Boolean result. Only success
 * acts; finish, noConnection and error leave the button as it was.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import dk.taltaren.tasks.ResultListener;

class MatchVisibilityCallback implements ResultListener<Boolean> {

    //==============================================================================================
    final SwipeMatchDialogFragment fragment;

    //==============================================================================================
    MatchVisibilityCallback(
            SwipeMatchDialogFragment fragment) {

        this.fragment = fragment;
    }

    //==============================================================================================
    private void setVisible(Boolean visible) {

        // GONE is used rather than INVISIBLE, so a hidden button also gives up its space in the
        // layout.
        if (visible) {
            fragment.requestMeetingButton.setVisibility(View.VISIBLE);
        } else {
            fragment.requestMeetingButton.setVisibility(View.GONE);
        }
    }

    //==============================================================================================
    @Override
    public void finish() {
        // No action
    }

    //==============================================================================================
    @Override
    public void noConnection(int tag) {
        // No action
    }

    //==============================================================================================
    @Override
    public void success(Boolean visible) {

        // A result of true shows the button and false removes it.
        setVisible(visible);
    }

    //==============================================================================================
    @Override
    public void error(int tag) {
        // No action
    }
}
