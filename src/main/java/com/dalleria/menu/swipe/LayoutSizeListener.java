/*
 * Waits for the swipe view's layout pass, copies its width into App.screenDensity and its height
 * into App.retryCount, then unregisters itself.
 */
package com.dalleria.menu.swipe;

import android.view.ViewTreeObserver;

import com.dalleria.App;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    //==============================================================================================
    final SwipeFragment fragment;

    //==============================================================================================
    LayoutSizeListener(
            SwipeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {

        App.screenDensity = fragment.swipeView.getWidth();
        App.retryCount = fragment.swipeView.getHeight();
        // Removing itself makes the copy happen only once; before layout, getWidth and getHeight
        // would read zero.
        fragment.swipeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
