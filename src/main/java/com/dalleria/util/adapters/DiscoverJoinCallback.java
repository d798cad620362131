/*
 * Handles the ProfileRequest result of a join started from DiscoverCommunityAdapter. A non-null
 * profile is copied into the shown community, which is marked joined, added to the app's joined
 * list and redrawn. A lost connection or a request error shows a toast, and a null result changes
 * nothing.
 */
package com.dalleria.util.adapters;

import com.dalleria.App;
import com.dalleria.util.model.Community;
import dk.taltaren.tasks.ResultListener;

class DiscoverJoinCallback implements ResultListener
{
	final DiscoverCommunityAdapter adapter;
	final Community community;

	DiscoverJoinCallback(DiscoverCommunityAdapter adapter, Community community)
	{
		this.adapter = adapter;
		this.community = community;
	}

	@Override
	public void noConnection(int requestId)
	{
		dk.taltaren.utils.Toaster.show(adapter.context, App.appData.getTranslations().connectionErrorMessage);
	}

	public void onJoined(Community profile)
	{
		if(profile != null)
		{
			// Copying into the existing object updates the entry that the adapter's list already
			// holds.
			community.copyFrom(profile);
			community.setJoined(true);
			App.appData.getJoinedCommunities().add(community);
			adapter.notifyDataSetChanged();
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
		dk.taltaren.utils.Toaster.show(adapter.context, App.appData.getTranslations().connectionErrorMessage);
	}
}
