/*
 * Feeds the community rows of the app tour's join page. The list is built from the recommended
 * communities in app data at construction and again on each notifyDataSetChanged, so every refresh
 * rereads that data. Each row binds a name, a circular icon and a toggle whose state mirrors
 * isJoined. Taps go through CommunityClickListener either to a join or to a leave confirmation,
 * and the join and leave callbacks refresh the adapter.
 */
package com.dalleria.apptour;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.login.GripcodeEnterFragment;
import com.dalleria.util.adapters.CommunityListSection;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.CommunityFilter;
import com.dalleria.util.model.CommunityList;
import com.dalleria.util.request.community.ProfileRequest;
import com.dalleria.util.widgets.CircleTransform;

import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.widgets.alert.AlertDialog;
import dk.taltaren.widgets.alert.options.AlertOptions;

public class CommunityListAdapter extends BaseAdapter
{

	private CommunityList communities;
	private Context context;

	public CommunityListAdapter(Context context)
	{
		this.context = context;
		loadCommunities();
	}

	void joinOrOpenCommunity(Community c)
	{
		if (c != null)
		{
			// Communities that are not pass-through open GripcodeEnterFragment with the id passed
			// as a string; pass-through ones send a ProfileRequest whose reply goes to
			// JoinResultCallback.
			if (!c.isUserPassThrough())
			{
				Bundle bundle = new Bundle();
				bundle.putString("communityId", String.valueOf(c.getId()));
				MainFragmentActivity.getInstance().addFragment(new GripcodeEnterFragment(), bundle, "FromSwipeView", "Bottom", "Bottom");
			}
			else
			{
				new ProfileRequest(c, new JoinResultCallback(this, c)).execute();
			}

		}
	}

	final void confirmLeave(Community c)
	{
		if (c != null)
		{
			showLeaveConfirmDialog(c);
		}
	}

	private void showLeaveConfirmDialog(Community c)
	{
		AlertOptions ao = new AlertOptions();
		ao.setCanceledOnTouchOutside(false);
		ao.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
		ao.setStyle(R.layout.dialog_two_buttons_red_confirm);
		// The title is null, so the dialog shows only the leave message with cancel and leave
		// buttons; LeaveConfirmListener acts on confirm.
		ao.setTexts(null, App.appData.getTranslations().leaveConfirmationMessage, App.appData.getTranslations().cancelButton, App.appData.getTranslations().leaveButton);

		AlertDialog ad = new AlertDialog(context, ao, new LeaveConfirmListener(this, c));
		ad.applyOptions();
		ad.show();
	}

	public Community getCommunityAt(int position)
	{

		// Returns null when the list failed to load or the position is out of range; the exception
		// is printed and swallowed.
		Community result = null;
		try
		{
			result = (Community) communities.get(position);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	public void loadCommunities()
	{
		try
		{
			// If building the list throws, the old list is kept (null on first load) and the
			// exception is printed.
			this.communities = new CommunityList(App.appData.getTranslations().communitiesLabel, App.appData.getRecommendedCommunities());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public int getCount()
	{
		// A list that never loaded counts as zero rows rather than throwing.
		int result = 0;

		try
		{
			result = communities.size();
		}
		catch (Exception e)
		{
		}

		return result;
	}

	@Override
	public Object getItem(int position)
	{
		return getCommunityAt(position);
	}

	@Override
	public long getItemId(int position)
	{
		return getCommunityAt(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CommunityViewHolder vh;
		Community c = getCommunityAt(position);

		// A new row gets a holder stored as its tag; a recycled row takes its holder back from
		// that tag instead of looking the views up again.
		if (convertView == null)
		{
			//LAYOUT + NEW HOLDER
			vh = new CommunityViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_joined_item_community, null, false);
			vh.nameText = (TextView) convertView.findViewById(R.id.list_item_event_name_tv);
			vh.iconImage = (ImageView) convertView.findViewById(R.id.list_item_community_icon_iv);
			vh.toggleButton = (ToggleButton) convertView.findViewById(R.id.list_item_community_toggle_tb);
			TextViewStyler.getInstance().applyStyle('r', new TextView[]{vh.nameText, vh.toggleButton});

			convertView.setTag(vh);
		}
		else
		{
			vh = (CommunityViewHolder) convertView.getTag();
		}

		//SET PROP
		vh.nameText.setText(c.getName());
		CommunityFilter filter = new CommunityFilter();
		filter.selectedIndex = c.getId();
		filter.scope = CommunityListSection.RECOMMENDED_COMMUNITIES;

		vh.toggleButton.setTag(filter);

		vh.toggleButton.setBackgroundResource(R.drawable.selector_white_cornered_stroked_btn);
		vh.toggleButton.setTextOn(App.appData.getTranslations().joinedLabel);
		vh.toggleButton.setTextOff(App.appData.getTranslations().joinButton);
		// Set on every bind, so a reused row never keeps another community's state, and a refresh
		// after a failed join resets the toggle.
		vh.toggleButton.setChecked(c.isJoined());
		vh.toggleButton.setOnClickListener(new CommunityClickListener(this, c));

		App.networkConfig.load(c.getThumbnailUrl()).transform(new CircleTransform()).into(vh.iconImage);

		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public void notifyDataSetChanged()
	{
		// Reloading before the base call means the ListView re-queries counts and rows against the
		// new list.
		loadCommunities();
		super.notifyDataSetChanged();
	}
}
