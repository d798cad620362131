package com.dalleria.apptour;

import com.dalleria.App;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultListener;

/**
 * Handles the leave reply. Errors and lost connections are ignored, so the community then stays in
 * the joined list.
 */
class LeaveResultCallback implements ResultListener
{
	final LeaveConfirmListener parent;

	LeaveResultCallback(LeaveConfirmListener parent)
	{
		this.parent = parent;
	}

	/**
	 * Copies the server's fields into the community first, then removes that same object from the
	 * joined list and refreshes the tour's list.
	 */
	public void onLeft(Community result)
	{
		if (result != null)
		{
			this.parent.community.copyFrom(result);
			App.appData.getJoinedCommunities().remove(this.parent.community);
			parent.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void finish()
	{
	}

	@Override
	public void noConnection(int resultCode)
	{
	}

	@Override
	public void success(Object result)
	{
		onLeft((Community) result);
	}

	@Override
	public void error(int errorCode)
	{
	}
}
