package com.dalleria.util.adapters;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.CommunityList;
import com.dalleria.util.request.community.ProfileUpdateRequest;
import com.dalleria.menu.swipe.SwipeFragment;
import dk.taltaren.widgets.dialog.alert.options.AlertListener;

/**
 * Listener for the leave dialog; onConfirm() performs the leave, onCancel() does nothing.
 */
class LeaveDialogListener implements AlertListener
{
	final CommunityExpandableAdapter	adapter;
	final Community					community;

	LeaveDialogListener(CommunityExpandableAdapter adapter, Community community)
	{
		this.adapter = adapter;
		this.community = community;
	}

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onConfirm()
	{
		// The swipe community is the current one when set. Otherwise it is the first hidden id,
		// if one is hidden; with none hidden it stays -1.
		int swipeCommunity = -1;
		if(App.appData.getCurrentCommunity() != null)
		{
			swipeCommunity = App.appData.getCurrentCommunity().getId();
		} else if(!App.appData.getJoinedCommunities().getHiddenIds().isEmpty())
		{
			swipeCommunity = App.appData.getJoinedCommunities().getHiddenIds().get(0);
		}
		// Leaving the community shown in the swipe view: switch to another one first
		if(swipeCommunity == community.getId())
		{
			CommunityList hiddenCommunities =  App.appData.getJoinedCommunities();
			hiddenCommunities.unhideAll();
			if(hiddenCommunities.size() > 1)
			{
				// The community at index 1 becomes the current one and the only hidden one.
				Community newSwipeCommunity =  App.appData.getJoinedCommunities().get(1);
				hiddenCommunities.setHiddenById(newSwipeCommunity.getId(), true);
				App.appData.setCurrentCommunity(newSwipeCommunity);
			} else
			{
				hiddenCommunities.unhideAll();
				App.appData.setCurrentCommunity(null);
			}
			// Both flags are set before onResumeFragment() so the swipe view reloads with the new
			// current community.
			SwipeFragment.getInstance().needsRefresh = true;
			SwipeFragment.getInstance().needsReload = true;
			SwipeFragment.getInstance().onResumeFragment();
		}
		// The leave request is sent in every case, after any swipe switch.
		new ProfileUpdateRequest(community, new LeaveCallback(this)).execute();
	}
}
