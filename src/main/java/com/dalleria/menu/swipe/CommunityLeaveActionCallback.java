/*
 * Confirmation handler for leaving the community shown in a CommunityProfileDialogFragment; cancel
 * does nothing. On confirm it works out the current community. If that is the one being left, the
 * joined list either promotes another entry or the current community is cleared. The profile is
 * then rebound and a ProfileUpdateRequest is sent, whose result goes to
 * CommunityLeaveResultCallback.
 */
package com.dalleria.menu.swipe;

import com.dalleria.App;
import com.dalleria.util.request.community.ProfileUpdateRequest;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.CommunityList;

import dk.taltaren.widgets.dialog.alert.options.AlertListener;

class CommunityLeaveActionCallback implements AlertListener {
    final CommunityProfileDialogFragment fragment;
    final Community community;

    CommunityLeaveActionCallback(CommunityProfileDialogFragment fragment, Community community) {
        this.fragment = fragment;
        this.community = community;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // When no current community is set (-1), the first hidden id, if any, is used as the current one.
        int currentCommunityId = App.appData.getCurrentCommunityId() != -1 ? App.appData.getCurrentCommunityId() : App.appData.getJoinedCommunities().getHiddenIds().isEmpty() ? -1 : (int) App.appData.getJoinedCommunities().getHiddenIds().get(0);
        // Only leaving the current community changes the selection; leaving any other community
        // goes straight to the rebind and the request.
        if (currentCommunityId == this.community.getId()) {
            // Switch to the next community in the list, if there is one
            CommunityList communityList = App.appData.getJoinedCommunities();
            communityList.unhideAll();
            if (communityList.size() > 1) {
                // Index 1 is read after unhideAll, so with three joined entries the one at index 1
                // becomes current and is the one marked hidden.
                Community nextCommunity = (Community) App.appData.getJoinedCommunities().get(1);
                communityList.setHiddenById(nextCommunity.getId(), true);
                App.appData.setCurrentCommunity(nextCommunity);
            } else {
                communityList.unhideAll();
                App.appData.setCurrentCommunity((Community) null);
                if (this.fragment.filterFragment != null) {
                    this.fragment.filterFragment.showDiscoverTab();
                }
            }
        }
        this.fragment.bindCommunity(this.community, true);
        new ProfileUpdateRequest(this.community, new CommunityLeaveResultCallback(this)).execute(new Void[0]);
    }
}
