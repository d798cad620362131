/*
 * Switches the meetings pager to the scheduled tab, index 0, when its tab button is tapped.
 */
package com.dalleria.menu.meetings;

import android.view.View;

class ScheduledTabClickListener implements View.OnClickListener {
    final MeetingsFragment fragment;

    ScheduledTabClickListener(MeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MeetingsFragment.switchToTab(this.fragment, 0);
    }
}
