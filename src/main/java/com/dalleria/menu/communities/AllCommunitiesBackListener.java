/*
 * Closes the all-communities screen from the toolbar close button: it hides the keyboard,
 * refreshes the fragment's loading overlay when one is set, then pops the top fragment off the
 * main activity.
 */
package com.dalleria.menu.communities;

import android.view.View;

import dk.taltaren.controllers.KeyboardController;

class AllCommunitiesBackListener implements android.view.View.OnClickListener {
    final AllCommunitiesFragment fragment;

    AllCommunitiesBackListener(final AllCommunitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardController.hideKeyboard(fragment.getActivity());
        if (fragment.loadingOverlay != null) {
            fragment.loadingOverlay.refresh();
        }
        fragment.getMainActivity().popTopFragment();
    }
}
