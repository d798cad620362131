/*
 * Backs a list of connection rows from a raw ArrayList of UserProfile objects, each row showing a
 * person's name and a circular profile image. The list passed to the constructor is held by
 * reference, and loadItems swaps a null list for an empty one. getView inflates a row once and
 * caches its views in a ConnectionViewHolder stored as the view's tag. On reuse it pulls the
 * holder back and rebinds it.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.widgets.CircleTransform;

import java.util.ArrayList;

public class ConnectionAdapter extends dk.taltaren.base.NBaseAdapter {

	/**
	 * Elements are cast to UserProfile on every read, so an element of any other type fails with
	 * ClassCastException.
	 */
	private ArrayList connections;

	public ConnectionAdapter(Context context, ArrayList connections) {
		super(context);
		this.connections = connections;
	}

	public UserProfile getConnection(int position) {
		return (UserProfile) connections.get(position);
	}

	@Override
	protected void loadItems() {
		if (connections == null)
			connections = new ArrayList();
	}

	@Override
	public int getCount() {
		return connections.size();
	}

	@Override
	public Object getItem(int position) {
		return getConnection(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the profile's id, not from its position.
		return ((UserProfile) connections.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ConnectionViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_connections,
					null, false);
			holder = new ConnectionViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.connection_image_ib);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.connection_name_tv);
			holder.nameText.setText(getConnection(position).getName());

			App.networkConfig
					.load(getConnection(position).getProfileImageUrl())
					.error(R.drawable.shape_dark_circle)
					.placeholder(R.drawable.shape_dark_circle)
					.transform(new CircleTransform())
					.into(holder.imageView);
			// Styling runs only when a row is first inflated, not when it is reused.
			dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle(
					'r',
					new TextView[] { holder.nameText });
			convertView.setTag(holder);
		} else {
			// Name and image are rebound here because a reused row still shows the previous
			// position's data.
			holder = (ConnectionViewHolder) convertView.getTag();
			holder.nameText.setText(getConnection(position).getName());
			App.networkConfig
					.load(getConnection(position).getProfileImageUrl())
					.error(R.drawable.shape_dark_circle)
					.placeholder(R.drawable.shape_dark_circle)
					.transform(new CircleTransform())
					.into(holder.imageView);
		}

		return convertView;
	}

}
