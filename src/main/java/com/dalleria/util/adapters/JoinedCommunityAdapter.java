/*
 * Lists joined communities in the filter dialog and highlights the one shown in the swipe view. A
 * row's toggle is checked, and its title drawn bold in the primary colour, when its id equals
 * SwipeFragment.getCurrentCommunityId(). An indicator appears when the community has unswiped
 * users. Row taps open the profile through JoinedItemClickListener, and toggle changes go to a
 * SwipeCheckListener.
 */
package com.dalleria.util.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.menu.swipe.CommunityFilterDialogFragment;
import com.dalleria.menu.swipe.SwipeFragment;
import com.dalleria.util.model.Community;
import com.dalleria.util.widgets.CircleTransform;

import java.util.ArrayList;

public class JoinedCommunityAdapter extends dk.taltaren.base.NBaseAdapter
{
	/**
	 * The constructor replaces this with the caller's list without copying it.
	 */
	ArrayList items = new ArrayList();
	boolean 				highlightSelected = true;
	Refreshable holder;
	CommunityFilterDialogFragment dialog;

	public JoinedCommunityAdapter(CommunityFilterDialogFragment dialog, ArrayList items)
	{
		super(dialog.getContext());
		this.dialog = dialog;
		this.items = items;
	}

	public Community itemAt(int position)
	{
		return (Community) items.get(position);
	}

	@Override
	protected void loadItems()
	{

	}

	public void setHighlightSelected(boolean highlight)
	{
		this.highlightSelected = highlight;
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
		// Row ids are community ids, which getView compares with the current swipe community id.
		return itemAt(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ToggleItemHolder    holder;
		Community community = itemAt(position);

		// New rows cache their views in a ToggleItemHolder, and recycled rows reuse it.
		if (convertView == null)
		{
			holder = new ToggleItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_joined_item_community, null, false);
			holder.container = (LinearLayout) convertView.findViewById(R.id.list_item_community_main_ll);
			holder.title = (TextView) convertView.findViewById(R.id.list_item_event_name_tv);
			holder.icon = (ImageView) convertView.findViewById(R.id.list_item_community_icon_iv);
			holder.toggle = (ToggleButton) convertView.findViewById(R.id.list_item_community_toggle_tb);
			holder.divider = convertView.findViewById(R.id.list_item_community_indicator);
			convertView.setTag(holder);
		} else
		{
			holder = (ToggleItemHolder) convertView.getTag();
		}

		// A new listener on each bind captures the current position.
		holder.container.setOnClickListener(new JoinedItemClickListener(this, position));

		// Colour and typeface are reset on every bind, so a recycled row that was highlighted
		// loses the highlight.
		holder.title.setTextColor(getContext().getResources().getColor(R.color.text_dark));
		dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{holder.title, holder.toggle});
		// The old listener is removed before setChecked so that restoring the state on a recycled
		// row cannot fire the previous row's SwipeCheckListener. The new listener is attached only
		// after the state is set.
		holder.toggle.setOnCheckedChangeListener(null);
		holder.title.setText(community.getName());
		holder.toggle.setBackgroundResource(R.drawable.selector_primary_washed_cornered);
		holder.toggle.setTextOn(App.appData.getTranslations().swipingLabel);
		holder.toggle.setTextOff(App.appData.getTranslations().swipeLabel);
		// The community currently shown in the swipe view is the checked one
		boolean status = (getItemId(position) == SwipeFragment.getCurrentCommunityId());
		holder.toggle.setChecked(status);
		if(status)
		{
			holder.title.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
			dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{holder.title});
		}
		// For example, 3 unswiped users show the indicator while 0 hide it; INVISIBLE keeps its
		// layout space.
		if(community.getUnswipedUserCount() > 0)
		{
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.INVISIBLE);
		}
		holder.toggle.setOnCheckedChangeListener(new SwipeCheckListener(this, position));
		App.networkConfig.load(community.getThumbnailUrl())
				.transform(new CircleTransform())
				.into(holder.icon);


		return convertView;
	}
}
