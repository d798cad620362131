/*
 * Feeds an expandable list with two groups of communities, joined first and recommended second,
 * which reload() reads from App.appData; setGroup can replace them with a single list.
 * getChildView tags each row's toggle with a CommunityFilter holding the community id and section,
 * and attaches a CommunityToggleListener that calls back into handleTap or requestLeave. handleTap
 * sends locked communities to code entry, or sends unlocked ones through a ProfileRequest whose
 * JoinCallback records the join. requestLeave shows a confirmation dialog whose
 * LeaveDialogListener performs the leave. In edit mode the first group's toggles instead choose
 * the swipe community, which is marked by its hidden flag.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.login.GripcodeEnterFragment;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.CommunityFilter;
import com.dalleria.util.model.CommunityList;
import com.dalleria.util.request.community.ProfileRequest;
import com.dalleria.util.widgets.CircleTransform;

import java.util.ArrayList;

public class CommunityExpandableAdapter extends BaseExpandableListAdapter
{
	private Context context;

	private ArrayList<CommunityList> groups = new ArrayList<>();
	/**
	 * Fired by CommunityToggleListener after an edit-mode click in the first group; checked for
	 * null before use.
	 */
	ChangeListener	listener;
	private CommunityListMode mode = CommunityListMode.NORMAL;
	/**
	 * Read by CommunityToggleListener and getChildView; when true, first-group toggles pick the
	 * swipe community instead of joining or leaving.
	 */
	boolean editMode;

	public CommunityExpandableAdapter(Context context, boolean editMode)
	{
		this.context = context;
		this.editMode = editMode;
		// Groups are filled during construction, so the list has rows before any notify call.
		reload();
	}

	/**
	 * A community with isUnlocked false opens GripcodeEnterFragment, with its id passed as a
	 * string under "communityId". An unlocked one sends a ProfileRequest whose JoinCallback adds
	 * it to the joined list on success. A null item does nothing.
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
				new ProfileRequest(item, new JoinCallback(this, item)).execute();
			}
		}
	}

	/**
	 * Leaving never happens directly; it always waits for the dialog's confirm button. Null is
	 * ignored.
	 */
	final void requestLeave(Community item)
	{
		if(item != null)
		{
			showLeaveDialog(item);
		}
	}

	// Asks for confirmation before the community is left
	private void showLeaveDialog(Community item)
	{
		dk.taltaren.widgets.alert.options.AlertOptions options = new dk.taltaren.widgets.alert.options.AlertOptions();
		// Touching outside cannot dismiss the dialog, so it ends only through confirm or cancel.
		options.setCanceledOnTouchOutside(false);
		options.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
		options.setStyle(R.layout.dialog_two_buttons_red_confirm);
		// No title; the leave message, the leave button as the confirm action, and cancel.
		options.setTexts(null, App.appData.getTranslations().leaveConfirmationMessage, App.appData.getTranslations().leaveButton, App.appData.getTranslations().cancelButton);
		// The listener carries this adapter and the community so that onConfirm knows what to
		// leave.
		dk.taltaren.widgets.alert.AlertDialog dialog = new dk.taltaren.widgets.alert.AlertDialog(context, options, new LeaveDialogListener(this, item));
		dialog.applyOptions();
		dialog.show();
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon)
	{
		return communityAt(groupPosition, childPosititon);
	}

	/**
	 * Any exception from the lookup is printed and null is returned, so callers must handle a null
	 * community.
	 */
	public Community communityAt(int groupPosition, int childPosititon)
	{
		Community result = null;
		try {
			result = groupAt(groupPosition).get(childPosititon);
		} catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Out-of-range indexes at or above the group count yield a fresh CommunityList(null) instead
	 * of throwing. Only the upper bound is checked, so a negative index reaches ArrayList.get and
	 * throws.
	 */
	public CommunityList groupAt(int groupPosition)
	{
		CommunityList result = new CommunityList(null);
		if(groups.size() > groupPosition)
		{
			result = groups.get(groupPosition);
		}

		return result;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Stays -1 when there is no community at that position, because getId on the null result
		// throws inside the try.
		long id = -1;
		try {
			Community community = communityAt(groupPosition, childPosition);
			id = community.getId();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return id;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent)
	{
		final Community community = communityAt(groupPosition, childPosition);

		ExpandableChildHolder holder;
		// Inflated rows cache their views in an ExpandableChildHolder; recycled rows reuse it and
		// are fully rebound below.
		if(view == null)
		{
			holder = new ExpandableChildHolder();
			view = LayoutInflater.from(context).inflate(R.layout.list_joined_item_community, null, false);
			holder.nameView = (TextView) view.findViewById(R.id.list_item_event_name_tv);
			holder.iconView = (ImageView) view.findViewById(R.id.list_item_community_icon_iv);
			holder.toggleView = (ToggleButton) view.findViewById(R.id.list_item_community_toggle_tb);

			dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('r', new TextView[]{holder.nameView, holder.toggleView});
			view.setTag(holder);
		} else {
			holder = (ExpandableChildHolder) view.getTag();
		}

		holder.nameView.setText(community.getName());

		// The tag lets the click listener find this community again through
		// groupAt(scope.code).findById(selectedIndex).
		CommunityFilter filter = new CommunityFilter();
		filter.selectedIndex = community.getId();
		// Default join labels; group 0 in edit mode overrides them below.
		holder.toggleView.setTextOn(App.appData.getTranslations().joinedLabel);
		holder.toggleView.setTextOff(App.appData.getTranslations().joinButton);
		// Group position decides the section; for example, in edit mode a hidden community in
		// group 0 shows checked with the swiping label.
		switch (groupPosition)
		{
			case 0:
				filter.scope = CommunityListSection.MY_COMMUNITIES;

				if(editMode)
				{
					holder.toggleView.setTextOn(App.appData.getTranslations().swipingLabel);
					holder.toggleView.setTextOff(App.appData.getTranslations().swipeLabel);
					holder.toggleView.setBackgroundResource(R.drawable.selector_primary_washed_cornered);
					// In edit mode the checked state mirrors the hidden flag rather than
					// membership.
					holder.toggleView.setChecked(community.isHidden());
				} else {
					holder.toggleView.setBackgroundResource(R.drawable.selector_white_cornered_stroked_btn);
					holder.toggleView.setChecked(community.isJoined());
				}
				break;
			case 1:
				holder.toggleView.setChecked(community.isJoined());
				filter.scope = CommunityListSection.RECOMMENDED_COMMUNITIES;
				holder.toggleView.setBackgroundResource(R.drawable.selector_white_cornered_stroked_btn);
				holder.toggleView.setTextOn(App.appData.getTranslations().joinedLabel);
				holder.toggleView.setTextOff(App.appData.getTranslations().joinButton);
				break;
		}

		holder.toggleView.setTag(filter);
		// A new listener is made on each bind, so the group it captures matches the row being
		// shown.
		holder.toggleView.setOnClickListener(new CommunityToggleListener(this, groupPosition));
		// The thumbnail is cropped to a circle.
		App.networkConfig.load(community.getThumbnailUrl())
				.transform(new CircleTransform())
				.into(holder.iconView);

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// A failed lookup counts as zero children.
		int result = 0;
		try {
			result = groupAt(groupPosition).size();
		} catch(Exception ex)
		{

		}
		return result;
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return groupAt(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		// Ids are plain positions, which is why hasStableIds returns false.
		return (long)groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent)
	{
		View result = view;
		// The header view is reused when the list supplies one; only its text and typeface are
		// reset.
		if(result == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			result = inflater.inflate(R.layout.group_item_community_header, null);
		}

		TextView tv = (TextView) result.findViewById(R.id.group_item_community_tv);

		tv.setText(groupAt(groupPosition).getName());
		dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{tv});

		return result;
	}

	/**
	 * Rebuilds the two groups in a fixed order: joined at index 0 and recommended at index 1. This
	 * matches the CommunityListSection codes that the toggle listener uses as group indexes. A
	 * failure is printed and may leave the groups empty or partial. It does not notify the list,
	 * so callers need notifyDataSetChanged to redraw.
	 */
	public void reload()
	{
		setMode(CommunityListMode.NORMAL);
		try {
			groups.clear();
			groups.add(new CommunityList(App.appData.getTranslations().joinedCommunitiesTitle, App.appData.getJoinedCommunities()));
			groups.add(new CommunityList(App.appData.getTranslations().availableCommunitiesTitle, App.appData.getRecommendedCommunities()));
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void setMode(CommunityListMode mode)
	{
		this.mode = mode;
	}

	/**
	 * After this there is only one group, and groupAt(1) returns an empty list.
	 */
	public void setGroup(CommunityList list)
	{
		try {
			groups.clear();
			groups.add(list);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}
}
