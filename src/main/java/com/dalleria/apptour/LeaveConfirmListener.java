/*
 * Runs when the user confirms leaving a community. If it is the current one, another joined
 * community is made current and the swipe view is told to reload. In every case a
 * ProfileUpdateRequest is sent, with LeaveResultCallback handling the reply.
 */
package com.dalleria.apptour;

import com.dalleria.App;
import com.dalleria.menu.swipe.SwipeFragment;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.CommunityList;
import com.dalleria.util.request.community.ProfileUpdateRequest;

import dk.taltaren.widgets.dialog.alert.options.AlertListener;

class LeaveConfirmListener implements AlertListener
{
	final CommunityListAdapter adapter;
	final Community community;

	LeaveConfirmListener(CommunityListAdapter parent, Community com)
	{
		adapter = parent;
		community = com;
	}

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onConfirm()
	{
		Community current = App.appData.getCurrentCommunity();

		// With no current community, the first hidden id of the joined list is treated as the
		// current one, if there is one.
		int currentId = current != null ? current.getId() : App.appData.getJoinedCommunities().getHiddenIds().isEmpty() ? -1 : (Integer) App.appData.getJoinedCommunities().getHiddenIds().get(0);

		// The left community is still in the joined list here, because LeaveResultCallback removes
		// it only after success. With joined [A, B, C] and A current, B becomes current and
		// hidden; with only [A], no community is current.
		if (currentId == community.getId())
		{
			CommunityList joined = App.appData.getJoinedCommunities();
			joined.unhideAll();

			if (joined.size() > 1)
			{
				Community switchCommunity = (Community) App.appData.getJoinedCommunities().get(1);
				joined.setHiddenById(switchCommunity.getId(), true);
				App.appData.setCurrentCommunity(switchCommunity);
			}
			else
			{
				joined.unhideAll();
				App.appData.setCurrentCommunity((Community) null);
			}

			SwipeFragment.getInstance().needsRefresh = true;
			SwipeFragment.getInstance().needsReload = true;
			SwipeFragment.getInstance().onResumeFragment();
		}

		new ProfileUpdateRequest(community, new LeaveResultCallback(this)).execute();
	}
}
