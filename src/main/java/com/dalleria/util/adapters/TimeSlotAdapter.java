/*
 * Lists TimeSlot entries as rows of a title and a button, showing each slot's display range. The
 * row whose range matches the app's selected time slot is shown pressed. Slots come from the
 * constructor's list, held by reference, or through addCategories, which hands them to the list's
 * setItems; loadItems replaces a null list with an empty one. getView inflates and caches a row
 * once through TimeSlotViewHolder, then rebinds the text and pressed state.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.TimeSlot;

import java.util.Collection;

public class TimeSlotAdapter extends dk.taltaren.base.NBaseAdapter {
	private dk.taltaren.lists.ExpiringArrayList categories;

	public TimeSlotAdapter(Context context,
			dk.taltaren.lists.ExpiringArrayList categoryslots) {
		super(context);
		categories = categoryslots;
	}

	// Position of the first slot with the same display range, or -1
	public long positionOf(TimeSlot itemTocheckPositionOf) {
		// The argument must be non-null, since its display range is read on each pass. With no
		// slots the loop never runs and -1 is returned.
		for (int i = 0; i < getCount(); i++)
			if (((TimeSlot) categories.get(i)).getDisplayRange()
					.equalsIgnoreCase(itemTocheckPositionOf.getDisplayRange())) {
				return i;
			}

		return -1;
	}

	public TimeSlot getCategory(int position) {
		return (TimeSlot) categories.get(position);
	}

	@Override
	protected void loadItems() {
		if (categories == null)
			categories = new dk.taltaren.lists.ExpiringArrayList();
	}

	public void addCategories(Collection<? extends TimeSlot> categories) {
		// The parameter shadows the field, so this is needed to reach the list.
		this.categories.setItems(categories);
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeSlotViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_profile_category,
					null);
			holder = new TimeSlotViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.category_title_tv);
			holder.categoryButton = (Button) convertView
					.findViewById(R.id.category_button_btn);

			// The title colour and typeface are set only when a row is first inflated.
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.charcoal_grey));
			dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface,
					new TextView[] { holder.titleView });
			convertView.setTag(holder);

		} else {
			holder = (TimeSlotViewHolder) convertView.getTag();
		}

		if (getCategory(position) != null
				&& !getCategory(position).getDisplayRange().equalsIgnoreCase(""))
			holder.titleView.setText(getCategory(position).getDisplayRange());
		// The currently selected slot is shown pressed
		if (positionOf(App.appData.getSelectedTimeSlot()) == position)
			holder.categoryButton.setPressed(true);
		else
			holder.categoryButton.setPressed(false);

		return convertView;
	}

}
