/*
 * Lists CommunityMember entries as rows with a circular image, a title and a subtitle, held in an
 * ExpiringArrayList that starts empty. Entries arrive one at a time or in batches through addItem
 * and addItems, which drop nulls and ids already present. They can also arrive through
 * addAllItems, which hands the collection straight to the list's setItems. getView inflates and
 * caches views once per row, then binds the image and text for the current position on every call.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.CommunityMember;
import com.dalleria.util.widgets.CircleTransform;

import java.util.Collection;

public class ImageTextAdapter extends dk.taltaren.base.NBaseAdapter {
	dk.taltaren.lists.ExpiringArrayList items = new dk.taltaren.lists.ExpiringArrayList();

	public ImageTextAdapter(Context context) {
		super(context);
	}

	public CommunityMember getEntry(int position) {
		return (CommunityMember) items.get(position);
	}

	@Override
	protected void loadItems() {
	}

	public void addItem(CommunityMember item) {
		if (item != null && !containsItem(item))
			items.add(item);
	}

	public void addAllItems(Collection<? extends CommunityMember> collection) {
		items.setItems(collection);
	}

	/**
	 * Each entry goes through addItem, so adding members with ids 4, 4 and 7 to an empty adapter
	 * leaves two rows. A null or empty collection is ignored.
	 */
	public void addItems(Collection<? extends CommunityMember> items) {
		if (items != null && items.size() > 0)
			for (CommunityMember entry : items)
				addItem(entry);
	}

	// Entries are considered equal when their ids match
	public boolean containsItem(CommunityMember item) {
		// This is a linear scan, so adding n entries one by one costs on the order of n squared id
		// comparisons.
		for (CommunityMember entry : (Iterable<CommunityMember>) items)
			if (item.getId() == entry.getId())
				return true;
		return false;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when entries shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_nlistview, null);
			holder = new ImageTextViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.list_item_image_iv);
			holder.topText = (TextView) convertView
					.findViewById(R.id.list_item_top_tv);
			holder.bottomText = (TextView) convertView
					.findViewById(R.id.list_item_bottom_tv);
			// Typefaces are applied only when a row is first inflated.
			dk.taltaren.controllers.items.TextViewStyler.applyTypeface(
					App.regularTypeface,
					new TextView[] { holder.topText,
							holder.bottomText });
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();

		}
		// A single space marks an entry without an image
		if (!getEntry(position).getImageUrl().equalsIgnoreCase(" "))
			App.networkConfig
					.load(getEntry(position).getImageUrl())
					.transform(new CircleTransform()).error(R.drawable.shape_dark_circle)
					.placeholder(R.drawable.shape_dark_circle).into(holder.imageView);
		else
			App.networkConfig
					.load(R.drawable.shape_dark_circle)
					.transform(new CircleTransform()).error(R.drawable.shape_dark_circle)
					.placeholder(R.drawable.shape_dark_circle).into(holder.imageView);

		// Title and subtitle are set on every call, like the image above, so a reused row never
		// keeps an old entry's text.
		holder.topText.setText(getEntry(position).getTitle());
		holder.bottomText.setText(getEntry(position).getSubtitle());
		return convertView;
	}
}
