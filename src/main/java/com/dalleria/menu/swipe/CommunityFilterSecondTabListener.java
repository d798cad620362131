/*
 * Click handler that selects the second tab of a CommunityFilterDialogFragment: the joined button
 * is enabled, the discover button is disabled and switcher child 1 is shown, the reverse of the
 * first-tab listener.
 */
package com.dalleria.menu.swipe;

import android.view.View;

class CommunityFilterSecondTabListener implements View.OnClickListener {
    final CommunityFilterDialogFragment fragment;

    CommunityFilterSecondTabListener(CommunityFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.joinedButton.setEnabled(true);
        this.fragment.discoverButton.setEnabled(false);
        this.fragment.switcher.setDisplayedChild(1);
    }
}
