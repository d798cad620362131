/*
 * Leaves the member list by popping the top fragment off the main activity.
 */
package com.dalleria.menu.communities;

import android.view.View;

class MemberListBackListener implements View.OnClickListener {
    final TileButtonMemberListFragment fragment;

    MemberListBackListener(final TileButtonMemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getMainActivity().popTopFragment();
    }
}
