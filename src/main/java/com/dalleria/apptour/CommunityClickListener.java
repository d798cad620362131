/*
 * Handles a tap on a community row's toggle: a community not yet joined goes to
 * joinOrOpenCommunity, and a joined one asks to confirm leaving.
 */
package com.dalleria.apptour;

import android.view.View;

import com.dalleria.util.model.Community;

class CommunityClickListener implements View.OnClickListener
{
	final CommunityListAdapter adapter;
	final Community community;

	CommunityClickListener(CommunityListAdapter parent, Community com)
	{
		adapter = parent;
		community = com;
	}

	@Override
	public void onClick(View v)
	{
		if (!community.isJoined())
		{
			adapter.joinOrOpenCommunity(community);

		}
		else
		{
			adapter.confirmLeave(community);
		}
	}
}
