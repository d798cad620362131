/*
 * Refreshes the swipe fragment's cards: an empty adapter gets updateCards(false, null), while a
 * non-empty one is only told its data changed.
 */
package com.dalleria.menu.swipe;

class RefreshAdapterRunnable implements Runnable {

    //==============================================================================================
    final SwipeFragment fragment;

    //==============================================================================================
    RefreshAdapterRunnable(
            SwipeFragment fragment) {

        this.fragment = fragment;
    }

    //==============================================================================================
    @Override
    public void run() {

        if (fragment.adapter.getCount() == 0) {
            // Passes false for the refresh flag and null for the card list.
            fragment.updateCards(false, null);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
