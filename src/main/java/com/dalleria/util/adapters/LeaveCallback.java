package com.dalleria.util.adapters;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import dk.taltaren.tasks.h;

/**
 * On a non-null result, the community is updated, removed from my communities and the shared
 * adapter is refreshed. Failures are ignored.
 */
class LeaveCallback implements h
{
	final LeaveDialogListener parent;

	LeaveCallback(LeaveDialogListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void a(int requestId)
	{

	}

	public void onLeft(Community communityId)
	{
		if(communityId != null)
		{
			this.parent.community.copyFrom(communityId);
			App.appData.getMyCommunities().remove(this.parent.community);
			App.appData.getCommunitiesAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void a(Object result)
	{
		onLeft((Community)result);
	}

	@Override
	public void a()
	{

	}

	@Override
	public void b(int requestId)
	{

	}
}
