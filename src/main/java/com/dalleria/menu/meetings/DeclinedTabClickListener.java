/*
 * Switches the meetings pager to the declined tab, index 2, when its tab button is tapped.
 */
package com.dalleria.menu.meetings;

import android.view.View;

class DeclinedTabClickListener implements View.OnClickListener {
    final MeetingsFragment fragment;

    DeclinedTabClickListener(MeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MeetingsFragment.switchToTab(this.fragment, 2);
    }
}
