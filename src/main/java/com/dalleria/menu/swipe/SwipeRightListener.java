/*
 * Completes a right swipe after the user confirms an alert: onConfirm makes the swipe view's top
 * card select right, and onCancel leaves the card in place.
 */
package com.dalleria.menu.swipe;

import dk.taltaren.widgets.dialog.alert.options.AlertListener;

class SwipeRightListener implements AlertListener {

    //==============================================================================================
    final SwipeFragment parent;

    //==============================================================================================
    SwipeRightListener(
            SwipeFragment parent) {

        this.parent = parent;
    }

    //==============================================================================================
    @Override
    public void onConfirm() {

        // Acts on whichever card is on top at the moment the confirmation arrives.
        parent.swipeView.getTopCardListener().selectRight();
    }

    //==============================================================================================
    @Override
    public void onCancel() {

        // No action
    }
}
