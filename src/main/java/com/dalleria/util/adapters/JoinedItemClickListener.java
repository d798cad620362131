/*
 * Opens the profile of a clicked joined row. The community goes into the bundle under "community",
 * and the fragment keeps the filter dialog in filterFragment. The fragment is added under the
 * filter dialog's TAG, sliding from the right.
 */
package com.dalleria.util.adapters;

import android.os.Bundle;
import android.view.View;

import com.dalleria.MainFragmentActivity;
import com.dalleria.menu.swipe.CommunityFilterDialogFragment;
import com.dalleria.menu.swipe.CommunityProfileDialogFragment;
import com.dalleria.util.model.Community;

class JoinedItemClickListener implements View.OnClickListener
{
	final int						position;
	final JoinedCommunityAdapter adapter;

	JoinedItemClickListener(JoinedCommunityAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		Community item = this.adapter.itemAt(this.position);
		CommunityProfileDialogFragment f = new CommunityProfileDialogFragment();
		f.filterFragment = adapter.dialog;
		Bundle b = new Bundle();
		b.putSerializable("community", item);

		MainFragmentActivity.getInstance().addFragment(f, b, CommunityFilterDialogFragment.TAG, "Right", "Bottom");
	}
}
