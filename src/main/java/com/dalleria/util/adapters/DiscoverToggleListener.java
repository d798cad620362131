/*
 * Handles the discover row toggle. A community not yet joined goes to the adapter's join flow. A
 * joined one becomes the swipe community: it is set as the only hidden joined community, the swipe
 * view is flagged to refresh and reload, and the back stack pops to it. The list redraws in both
 * cases.
 */
package com.dalleria.util.adapters;

import android.view.View;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.menu.swipe.SwipeFragment;

class DiscoverToggleListener implements View.OnClickListener
{
	final int						position;
	final DiscoverCommunityAdapter adapter;

	DiscoverToggleListener(DiscoverCommunityAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		if(!adapter.itemAt(this.position).isJoined())
		{
			adapter.handleTap(adapter.itemAt(this.position));
		} else {
			// Already joined: make it the swipe community and return to the swipe view
			App.appData.getJoinedCommunities().unhideAll();
			// getItemId returns the community id, narrowed to int.
			App.appData.getJoinedCommunities().setHiddenById((int)adapter.getItemId(this.position), true);
			App.appData.setCurrentCommunity(adapter.itemAt(this.position));
			SwipeFragment.getInstance().needsRefresh = true;
			SwipeFragment.getInstance().needsReload = true;
			SwipeFragment.getInstance().onResumeFragment();
			MainFragmentActivity.getInstance().popBackStackTo(SwipeFragment.TAG, true);
		}
		adapter.notifyDataSetChanged();
	}
}
