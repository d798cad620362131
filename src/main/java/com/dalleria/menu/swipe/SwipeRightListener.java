package com.dalleria.menu.swipe;

import dk.taltaren.widgets.dialog.options.listener.OptionsListener;

/**
 * Confirmation handler for a right choice. On confirm the top card is selected right; on cancel
 * nothing changes.
 */
class SwipeRightListener implements OptionsListener {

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

        // Selecting through the top card's listener triggers the same handling as a real right
        // swipe.
        parent.swipeView.getTopCardListener().selectRight();
    }

    //==============================================================================================
    @Override
    public void onCancel() {

        // No action
    }
}
