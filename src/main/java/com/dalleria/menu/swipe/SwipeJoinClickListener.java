/*
 * Handles the profile's main action button. For a community not yet joined, it asks the fragment
 * to open it. For a joined one, it logs a swipe event, makes that community current in the swipe
 * screen and pops the back stack to it.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Community;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

class SwipeJoinClickListener implements View.OnClickListener {
    final CommunityProfileDialogFragment fragment;
    final Community community;

    SwipeJoinClickListener(CommunityProfileDialogFragment fragment, Community community) {
        this.fragment = fragment;
        this.community = community;
    }

    @Override
    public void onClick(View v) {
        if(!community.isJoined()) {
            fragment.openCommunity(community);
        } else {
            MixpanelAPI tracker = MixpanelAPI.getInstance(fragment.getContext(), fragment.getContext().getResources().getString(R.string.mixpanel_token));
            tracker.track("Community Profile - Swipe");
            // Every joined community is unhidden first, then only the new current one is hidden,
            // the same bookkeeping LeaveConfirmListener does.
            App.appData.getJoinedCommunities().unhideAll();
            App.appData.getJoinedCommunities().setHiddenById(community.getId(), true);
            App.appData.setCurrentCommunity(community);
            // Both flags are set before onResumeFragment, so the swipe screen is told to refresh
            // and reload when it resumes with the new community.
            SwipeFragment.getInstance().needsRefresh = true;
            SwipeFragment.getInstance().needsReload = true;
            SwipeFragment.getInstance().onResumeFragment();
            fragment.getMainActivity().popBackStackImmediateTo(SwipeFragment.TAG, true);
        }
    }
}
