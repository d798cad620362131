/*
 * Forwards a click on the add button to its fragment, which opens the dialog for typing a new
 * reason.
 */
package com.dalleria.menu.profile.reasons;

import android.view.View;

class AddReasonClickListener implements View.OnClickListener {

    final EditReasonsListFragment fragment;

    AddReasonClickListener(EditReasonsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddDialog();
    }
}
