/*
 * On success the joined community is updated, stored in app data and the list redrawn; a redraw on
 * failure sets the toggle back from isJoined.
 */
package com.dalleria.apptour;

import com.dalleria.App;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultListener;

/**
 * Handles the ProfileRequest reply for a join. Errors and lost connections refresh the list.
 */
class JoinResultCallback implements ResultListener
{
	final CommunityListAdapter adapter;
	final Community community;

	JoinResultCallback(CommunityListAdapter cla, Community c)
	{
		adapter = cla;
		community = c;
	}

	public void onJoined(Community result)
	{
		if (result != null)
		{
			// The server's fields are copied into the list's own object before it is added, so
			// that same instance appears among the joined communities.
			community.copyFrom(result);
			App.appData.getJoinedCommunities().add(community);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void finish()
	{
	}

	@Override
	public void noConnection(int resultCode)
	{
		adapter.notifyDataSetChanged();
	}

	@Override
	public void success(Object result)
	{
		onJoined((Community) result);
	}

	@Override
	public void error(int errorCode)
	{
		adapter.notifyDataSetChanged();
	}
}
