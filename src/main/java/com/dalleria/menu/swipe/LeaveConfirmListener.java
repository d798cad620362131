/*
 * Finishes leaving a community after the user confirms. It works out which community is active
 * and, if that is the one being left, switches the app to another joined community or to none. It
 * then closes the settings dialog and the profile and refreshes the filter fragment.
 */
package com.dalleria.menu.swipe;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.CommunityList;

class LeaveConfirmListener implements dk.taltaren.widgets.dialog.alert.options.AlertListener {
    final CommunitySettingsDialog dialog;

    LeaveConfirmListener(CommunitySettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Falls back to the first joined id when no current community is set, which needs a
        // non-empty joined list.
        int communityId;
        if(App.appData.getCurrentCommunity() != null) {
            communityId = App.appData.getCurrentCommunity().getId();
        } else {
            communityId = App.appData.getJoinedCommunities().getIds().get(0);
        }
        // When the removed community is the current one, switch to the next one or to none.
        if(communityId == dialog.community.getId()) {
            CommunityList communityList = App.appData.getJoinedCommunities();
            communityList.unhideAll();
            // Example: with joined list [A, B, C], A current and A being left, every entry is
            // unhidden, then B at index 1 becomes current and is hidden. With a single entry, the
            // current community becomes null.
            if(communityList.size() > 1) {
                Community community = App.appData.getJoinedCommunities().get(1);
                communityList.setHiddenById(community.getId(), true);
                App.appData.setCurrentCommunity(community);
            } else {
                communityList.unhideAll();
                App.appData.setCurrentCommunity(null);
            }
            SwipeFragment.getInstance().needsRefresh = true;
            SwipeFragment.getInstance().needsReload = true;
            SwipeFragment.getInstance().onResumeFragment();
        }
        dialog.dismiss();
        dialog.fragment.dismissProfile();
        dialog.fragment.getFilterFragment().refresh();
    }
}
