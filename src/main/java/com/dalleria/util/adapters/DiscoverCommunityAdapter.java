/*
 * Lists communities to discover inside CommunityFilterDialogFragment, reading the list handed to
 * the constructor; loadItems adds nothing. Each row gets a DiscoverItemClickListener that opens
 * the community profile and a DiscoverToggleListener. That toggle listener either starts a join
 * through handleTap or makes a joined community the swipe community. handleTap sends locked
 * communities to code entry, or sends a ProfileRequest whose DiscoverJoinCallback marks the
 * community joined and redraws this adapter.
 */
package com.dalleria.util.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.login.GripcodeEnterFragment;
import com.dalleria.menu.swipe.CommunityFilterDialogFragment;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.community.ProfileRequest;
import com.dalleria.util.widgets.CircleTransform;

import java.util.ArrayList;

public class DiscoverCommunityAdapter extends dk.taltaren.base.NBaseAdapter
{
	/**
	 * The constructor replaces this with the caller's list without copying, so changes the caller
	 * makes show after notifyDataSetChanged.
	 */
	ArrayList items = new ArrayList();
	boolean 				showIndicators	= true;
	CommunityFilterDialogFragment dialog;

	public DiscoverCommunityAdapter(CommunityFilterDialogFragment dialog, ArrayList items)
	{
		// The dialog supplies the context and is kept so that row clicks can link the profile back
		// to it.
		super(dialog.getContext());
		this.dialog = dialog;
		this.items = items;
	}

	/**
	 * A locked community opens code entry with its id as a string, and an unlocked one sends a
	 * join request. Null does nothing.
	 */
	void handleTap(Community item)
	{
		if(item != null)
		{
			if(!item.isUnlocked())
			{
				Bundle b = new Bundle();
				b.putString("communityId", String.valueOf(item.getId()));
				MainFragmentActivity.getInstance().addFragment(new GripcodeEnterFragment(), b, "FromSwipeView", "Bottom", "Bottom");
			} else {
				new ProfileRequest(item, new DiscoverJoinCallback(this, item)).execute();
			}
		}
	}

	public Community itemAt(int position)
	{
		return (Community) items.get(position);
	}

	@Override
	protected void loadItems()
	{
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return itemAt(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are community ids; DiscoverToggleListener relies on this when it marks the
		// hidden community.
		return itemAt(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		DiscoverViewHolder	holder;
		Community community = itemAt(position);

		// New rows cache their views in a DiscoverViewHolder, and recycled rows reuse it.
		if (convertView == null)
		{
			holder = new DiscoverViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_discover_item_community, null, false);
			holder.row = (LinearLayout) convertView.findViewById(R.id.list_item_community_main_ll);
			holder.title = (TextView) convertView.findViewById(R.id.list_item_event_name_tv);
			holder.icon = (ImageView) convertView.findViewById(R.id.list_item_community_icon_iv);
			holder.toggle = (ToggleButton) convertView.findViewById(R.id.list_item_community_toggle_tb);
			holder.indicator = convertView.findViewById(R.id.list_item_community_indicator);
			convertView.setTag(holder);
		} else
		{
			holder = (DiscoverViewHolder) convertView.getTag();
		}

		// Listeners are recreated on each bind so that they capture the position now shown.
		holder.row.setOnClickListener(new DiscoverItemClickListener(this, position));

		holder.title.setTextColor(getContext().getResources().getColor(R.color.text_dark));
		dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{holder.title, holder.toggle});
		// Any checked-change listener left on a recycled toggle is cleared before setChecked, so
		// it cannot fire.
		holder.toggle.setOnCheckedChangeListener(null);
		holder.title.setText(community.getName());
		holder.toggle.setBackgroundResource(R.drawable.selector_white_cornered_stroked_btn);
		// The checked label is the swipe label and the unchecked label is join, with the checked
		// state mirroring membership.
		holder.toggle.setTextOn(App.appData.getTranslations().swipeLabel);
		holder.toggle.setTextOff(App.appData.getTranslations().joinButton);
		holder.toggle.setChecked(community.isJoined());
		// This list never shows the indicator.
		holder.indicator.setVisibility(View.INVISIBLE);
		holder.toggle.setOnClickListener(new DiscoverToggleListener(this, position));
		App.networkConfig.load(community.getThumbnailUrl())
				.transform(new CircleTransform())
				.into(holder.icon);


		return convertView;
	}
}
