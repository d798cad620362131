/*
 * Opens the profile of a clicked discover row. The community goes into the bundle under
 * "community" as a Serializable. The new fragment keeps the filter dialog in filterFragment and is
 * added under the filter dialog's TAG.
 */
package com.dalleria.util.adapters;

import android.os.Bundle;
import android.view.View;

import com.dalleria.MainFragmentActivity;
import com.dalleria.menu.swipe.CommunityFilterDialogFragment;
import com.dalleria.menu.swipe.CommunityProfileDialogFragment;
import com.dalleria.util.model.Community;

class DiscoverItemClickListener implements View.OnClickListener
{
	final int						position;
	final DiscoverCommunityAdapter adapter;

	DiscoverItemClickListener(DiscoverCommunityAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		Community item = this.adapter.itemAt(this.position);
		Bundle b = new Bundle();
		b.putSerializable("community", item);
		CommunityProfileDialogFragment f = new CommunityProfileDialogFragment();
		f.filterFragment = adapter.dialog;

		MainFragmentActivity.getInstance().addFragment(f, b, CommunityFilterDialogFragment.TAG, "Right", "Bottom");
	}
}
