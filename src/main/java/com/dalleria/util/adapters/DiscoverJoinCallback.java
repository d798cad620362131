package com.dalleria.util.adapters;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import dk.taltaren.tasks.h;

/**
 * Join result for DiscoverCommunityAdapter; both failure callbacks show the request-failed text.
 */
class DiscoverJoinCallback implements h
{
	final DiscoverCommunityAdapter adapter;
	final Community community;

	DiscoverJoinCallback(DiscoverCommunityAdapter adapter, Community community)
	{
		this.adapter = adapter;
		this.community = community;
	}

	@Override
	public void a(int requestId)
	{
		dk.taltaren.g.e.a(adapter.g, App.appData.getTexts().requestFailedText);
	}

	public void onJoined(Community profile)
	{
		if(profile != null)
		{
			community.copyFrom(profile);
			// Set after copyFrom so the row shows as joined whatever the returned profile holds.
			community.setJoined(true);
			App.appData.getMyCommunities().add(community);
			adapter.notifyDataSetChanged();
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
		dk.taltaren.g.e.a(adapter.g, App.appData.getTexts().requestFailedText);
	}
}
