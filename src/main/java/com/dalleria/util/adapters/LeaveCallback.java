/*
 * Handles the ProfileUpdateRequest result of a confirmed leave. A non-null result is copied into
 * the community held by the LeaveDialogListener, which is removed from the app's joined list
 * before the joined adapter redraws. Errors and lost connections do nothing.
 */
package com.dalleria.util.adapters;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import dk.taltaren.tasks.ResultListener;

class LeaveCallback implements ResultListener
{
	final LeaveDialogListener parent;

	LeaveCallback(LeaveDialogListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void noConnection(int requestId)
	{

	}

	public void onLeft(Community communityId)
	{
		if(communityId != null)
		{
			this.parent.community.copyFrom(communityId);
			App.appData.getJoinedCommunities().remove(this.parent.community);
			App.appData.getJoinedAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void success(Object result)
	{
		onLeft((Community)result);
	}

	@Override
	public void finish()
	{

	}

	@Override
	public void error(int requestId)
	{

	}
}
