/*
 * Lists category names as rows of a title and a button, and shows as pressed the row that matches
 * the current user's profile category. The list passed to the constructor is held by reference,
 * and loadItems replaces a null one with an empty list. addCategory appends only names the list
 * does not already contain. getView inflates and caches a row once through ButtonHolder, then
 * rebinds the text and pressed state on every call.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;

import java.util.Collection;

public class StringCategoryAdapter extends dk.taltaren.base.NBaseAdapter {

	private dk.taltaren.lists.ExpiringArrayList items;

	public StringCategoryAdapter(Context context,
			dk.taltaren.lists.ExpiringArrayList categories) {
		super(context);
		items = categories;
	}

	// Position of the first matching category, ignoring case, or -1
	public long positionOf(String itemTocheckPositionOf) {
		// This is a linear scan, and getView calls it once per row, so binding all n rows costs on
		// the order of n squared comparisons.
		for (int i = 0; i < getCount(); i++)
			if (((String) items.get(i)).equalsIgnoreCase(itemTocheckPositionOf)) {
				return i;
			}

		return -1;
	}

	public String getCategory(int position) {
		return (String) items.get(position);
	}

	@Override
	protected void loadItems() {
		if (items == null)
			items = new dk.taltaren.lists.ExpiringArrayList();
	}

	/**
	 * A null or empty collection adds nothing, and each name goes through addCategory's duplicate
	 * check.
	 */
	public void addCategories(Collection<? extends String> categories) {
		if (categories != null && categories.size() > 0)
			for (String entry : categories)
				addCategory(entry);
	}

	public void addCategory(String category) {
		if (!items.contains(category))
			items.add(category);
	}

	@Override
	public int getCount() {
		return items.size();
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
		ButtonHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_profile_category,
					null);
			holder = new ButtonHolder(this);
			holder.text = (TextView) convertView
					.findViewById(R.id.category_title_tv);
			holder.button = (Button) convertView
					.findViewById(R.id.category_button_btn);

			// The typeface is applied only when a row is first inflated.
			dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface,
					new TextView[] { holder.text });
			convertView.setTag(holder);

		} else {
			holder = (ButtonHolder) convertView.getTag();
		}

		// An empty name clears the reused view's old text. Pressed is set both ways because reused
		// buttons keep their state.
		if (getCategory(position) != null
				&& !getCategory(position).equalsIgnoreCase(""))
			holder.text.setText(getCategory(position));
		else
			holder.text.setText("");
		// The current user's category is shown pressed
		if (positionOf(App.appData.getUser().getProfileCategory()) == position)
			holder.button.setPressed(true);
		else
			holder.button.setPressed(false);

		return convertView;
	}

}
