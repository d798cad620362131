/*
 * Switches the meetings pager to the pending tab, index 1, when its tab button is tapped.
 */
package com.dalleria.menu.meetings;

import android.view.View;

class PendingTabClickListener implements View.OnClickListener {
    final MeetingsFragment fragment;

    PendingTabClickListener(MeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MeetingsFragment.switchToTab(this.fragment, 1);
    }
}
