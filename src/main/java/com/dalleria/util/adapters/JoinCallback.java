/*
 * Handles the ProfileRequest result of a join started in CommunityExpandableAdapter. A non-null
 * profile is copied into the community, which is added to the app's joined list. The app's joined
 * adapter is then redrawn. Errors and lost connections do nothing.
 */
package com.dalleria.util.adapters;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import dk.taltaren.tasks.ResultListener;

class JoinCallback implements ResultListener
{
	final CommunityExpandableAdapter	adapter;
	final Community			community;

	JoinCallback(CommunityExpandableAdapter adapter, Community community)
	{
		this.adapter = adapter;
		this.community = community;
	}

	@Override
	public void noConnection(int requestId)
	{

	}

	public void onJoined(Community profile)
	{
		if(profile != null)
		{
			community.copyFrom(profile);
			App.appData.getJoinedCommunities().add(community);
			App.appData.getJoinedAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void success(Object result)
	{
		onJoined((Community)result);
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
