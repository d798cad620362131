/*
 * Completes a left swipe after the user confirms an alert: onConfirm makes the swipe view's top
 * card select left, and onCancel leaves the card in place.
 */
package com.dalleria.menu.swipe;

import dk.taltaren.widgets.dialog.alert.options.AlertListener;

class SwipeLeftListener implements AlertListener {

    //==============================================================================================
    final SwipeFragment parent;

    //==============================================================================================
    SwipeLeftListener(
            SwipeFragment parent) {

        this.parent = parent;
    }

    //==============================================================================================
    @Override
    public void onConfirm() {

        // Acts on whichever card is on top at the moment the confirmation arrives.
        parent.swipeView.getTopCardListener().selectLeft();
    }

    //==============================================================================================
    @Override
    public void onCancel() {

        // No action
    }
}
