/*
 * Result listener for the leave request started by CommunityLeaveActionCallback; it reaches the
 * profile fragment and the community through that parent. A non-null result updates the shared
 * community, rebinds it, drops it from the joined list and flags and resumes the SwipeFragment
 * singleton. Connection and server errors show a generic toast.
 */
package com.dalleria.menu.swipe;

import com.dalleria.App;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultListener;
import dk.taltaren.utils.Toaster;

class CommunityLeaveResultCallback implements ResultListener {
    final CommunityLeaveActionCallback parent;

    CommunityLeaveResultCallback(CommunityLeaveActionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int i) {
        // Notify the user of the failure
        Toaster.show(this.parent.fragment.getContext(), App.appData.getTranslations().genericErrorMessage);
    }

    @Override
    public void success(Object o) {
        onCommunityLoaded((Community) o);
    }

    public void onCommunityLoaded(Community data) {
        if (data != null) {
            this.parent.community.copyFrom(data);
            // Setting joined to false after copyFrom means the copied data cannot leave the flag
            // true.
            this.parent.community.setJoined(false);
            this.parent.fragment.bindCommunity(this.parent.community, true);
            App.appData.getJoinedCommunities().removeById((long) parent.community.getId());
            // Both flags are set before onResumeFragment so that call sees them.
            com.dalleria.menu.swipe.SwipeFragment.getInstance().needsRefresh = true;
            com.dalleria.menu.swipe.SwipeFragment.getInstance().needsReload = true;
            com.dalleria.menu.swipe.SwipeFragment.getInstance().onResumeFragment();
            if (App.appData.getJoinedAdapter() != null) {
                App.appData.getJoinedAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void error(int i) {
        // Notify the user of the failure
        Toaster.show(this.parent.fragment.getContext(), App.appData.getTranslations().genericErrorMessage);
    }
}
