/*
 * Posted with a delay by MeetingsFragment to open the declined tab at index 2; the page listener
 * then updates the tab buttons.
 */
package com.dalleria.menu.meetings;

class SelectDeclinedTabRunnable implements Runnable {
    final MeetingsFragment fragment;

    SelectDeclinedTabRunnable(MeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.pager.setCurrentItem(2);
    }
}
