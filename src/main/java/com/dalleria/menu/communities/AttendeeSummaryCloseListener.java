/*
 * Click handler for the attendee summary screen that closes it by finishing its activity, so the
 * screen below it is shown again.
 */
package com.dalleria.menu.communities;

import android.view.View;

class AttendeeSummaryCloseListener implements View.OnClickListener {
    final AttendeeSummaryActivity activity;

    AttendeeSummaryCloseListener(AttendeeSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
