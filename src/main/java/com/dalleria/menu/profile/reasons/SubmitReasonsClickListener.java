/*
 * Starts saving the fragment's reasons when the toolbar save button is clicked.
 */
package com.dalleria.menu.profile.reasons;

import android.view.View;

class SubmitReasonsClickListener implements View.OnClickListener {

    final EditReasonsListFragment fragment;

    SubmitReasonsClickListener(EditReasonsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveReasons();
    }
}
