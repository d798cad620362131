/*
 * Handles clicks on a toggle in CommunityExpandableAdapter, reading the CommunityFilter tag set in
 * getChildView. In edit mode, a click in the first group makes the clicked community the only
 * hidden one and notifies the adapter's listener. Otherwise, or in the second group, it joins or
 * leaves through the adapter.
 */
package com.dalleria.util.adapters;

import android.view.View;
import android.widget.ToggleButton;

import com.dalleria.App;
import com.dalleria.util.model.CommunityFilter;
import com.dalleria.util.model.Community;

class CommunityToggleListener implements View.OnClickListener
{
	final int						position;
	final CommunityExpandableAdapter	adapter;

	CommunityToggleListener(CommunityExpandableAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		ToggleButton tb = (ToggleButton) v;
		// The checked state after the click becomes the community's hidden flag in edit mode.
		boolean hidden = tb.isChecked();
		CommunityFilter filter = (CommunityFilter) v.getTag();
		if (adapter.editMode) {
			if (this.position == 0) {
				// Unhiding all first keeps at most one joined community hidden.
				App.appData.getJoinedCommunities().unhideAll();
				App.appData.getJoinedCommunities().setHiddenById(filter.selectedIndex, hidden);
				if (adapter.listener != null) {
					adapter.listener.onChanged();
				}
			}
			adapter.notifyDataSetChanged();
		}
		// Outside edit mode, and for recommended communities, the toggle joins or leaves
		if (!adapter.editMode || this.position == 1)
		{
			CommunityFilter f = (CommunityFilter) ((ToggleButton) v).getTag();
			// The section code serves as the group index: 0 for joined, 1 for recommended.
			Community item = adapter.groupAt(f.scope.code).findById(f.selectedIndex);
			if(!item.isJoined()) {
				adapter.handleTap(item);
			} else {
				adapter.requestLeave(item);
			}
		}
	}
}
