/*
 * Click handler that selects the first tab of a CommunityFilterDialogFragment: it disables the
 * joined button, enables the discover button and shows switcher child 0.
 */
package com.dalleria.menu.swipe;

import android.view.View;

class CommunityFilterFirstTabListener implements View.OnClickListener {
    final CommunityFilterDialogFragment fragment;

    CommunityFilterFirstTabListener(CommunityFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.joinedButton.setEnabled(false);
        this.fragment.discoverButton.setEnabled(true);
        this.fragment.switcher.setDisplayedChild(0);
    }
}
