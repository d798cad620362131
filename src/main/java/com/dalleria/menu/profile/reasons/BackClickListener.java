/*
 * Pops the fragment back stack when the toolbar back arrow is clicked.
 */
package com.dalleria.menu.profile.reasons;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final EditReasonsListFragment fragment;

    BackClickListener(EditReasonsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment manager is null while the fragment is not attached, so the pop is skipped
        // then.
        if (fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().popBackStack();
        }
    }
}
