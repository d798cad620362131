/*
 * Clears the swipe fragment's filters on a long press of the view it is attached to.
 */
package com.dalleria.menu.swipe;

import android.view.View;

class LongPressListener implements View.OnLongClickListener {

    //==============================================================================================
    final SwipeFragment fragment;

    //==============================================================================================
    LongPressListener(
            SwipeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {

        fragment.clearFilters();
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
