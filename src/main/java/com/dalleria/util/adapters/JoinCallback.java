package com.dalleria.util.adapters;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import dk.taltaren.tasks.h;

/**
 * Completes the join that handleTap started. Failure callbacks do nothing.
 */
class JoinCallback implements h
{
	final CommunityExpandableAdapter	adapter;
	final Community			community;

	JoinCallback(CommunityExpandableAdapter adapter, Community community)
	{
		this.adapter = adapter;
		this.community = community;
	}

	@Override
	public void a(int requestId)
	{

	}

	public void onJoined(Community profile)
	{
		// On a non-null result, the tapped object is updated in place, added to my communities and
		// the shared adapter is refreshed.
		if(profile != null)
		{
			community.copyFrom(profile);
			App.appData.getMyCommunities().add(community);
			App.appData.getCommunitiesAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void a(Object result)
	{
		onJoined((Community)result);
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
