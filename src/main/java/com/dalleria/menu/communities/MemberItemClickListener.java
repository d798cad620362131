/*
 * Opens a member's profile from a tap in the member list. It takes the adapter entry at the tapped
 * position and requests that entry's id through NotificationRequest, and MemberProfileCallback
 * shows the profile on success.
 */
package com.dalleria.menu.communities;

import android.view.View;
import android.widget.AdapterView;

import com.dalleria.util.login.NotificationRequest;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
    final TileButtonMemberListFragment fragment;

    MemberItemClickListener(final TileButtonMemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        NotificationRequest notificationRequest = new NotificationRequest(fragment.adapter.getEntry(position).getId(), new MemberProfileCallback(this));
        notificationRequest.execute();
    }
}
