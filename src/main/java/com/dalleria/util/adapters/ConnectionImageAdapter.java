/*
 * Shows connection images as circles from a list in which no two connections share an id.
 * loadItems only creates the empty list. Entries arrive through addItem or addAll, both of which
 * skip any connection whose id is already present. getView reloads the image on every bind,
 * whether the row is new or recycled.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Connection;
import com.dalleria.util.widgets.CircleTransform;

import java.util.ArrayList;
import java.util.Collection;

public class ConnectionImageAdapter extends dk.taltaren.base.NBaseAdapter
{
	/**
	 * Holds Connection objects and stays null until loadItems runs; getCount and addItem need it
	 * set.
	 */
	private ArrayList items;
	private Context context;
	
	public ConnectionImageAdapter(Context context)
	{
		super(context);
		
		this.context = context;
	}
	
	public Connection itemAt(int position)
	{
		return (Connection) items.get(position);
	}
	
	@Override
	protected void loadItems()
	{

		if(items == null)
		{
			items = new ArrayList<Connection>();
		}
	}
	
	/**
	 * Adding a connection whose id is already listed leaves one entry. Each add scans the whole
	 * list.
	 */
	public void addItem(Connection c)
	{
		if(!contains(c))
		{
			items.add(c);
		}
	}

	/**
	 * Each element is cast to Connection, so any other type throws ClassCastException.
	 */
	public void addAll(Collection collection)
	{
		for(Object o : collection)
		{
			addItem((Connection) o);
		}
	}

	/**
	 * Matches by id rather than by object, so two distinct objects with equal ids count as the
	 * same connection.
	 */
	public boolean contains(Connection input)
	{
		boolean result = false;
		for(Connection c : (ArrayList<Connection>)items)
		{
			if(input.getId() == c.getId())
			{
				result = true;
				break;
			}
		}
		return result;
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
		// The id is the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		// New rows store an ImageHolder in the tag, and recycled rows read it back. Both paths
		// load the current position's image, so a recycled row never keeps the previous picture.
		if(view == null)
		{
			view = inflater.inflate(R.layout.list_item_community_connection, parent, false);
			ImageHolder holder = new ImageHolder(this);
			holder.image = (ImageView) view.findViewById(R.id.connection_image_iv);
			// The dark circle shows both while loading and when loading fails.
			App.networkConfig.load(itemAt(position).getImageUrl())
					.error(R.drawable.shape_dark_circle)
					.placeholder(R.drawable.shape_dark_circle)
					.transform(new CircleTransform())
					.into(holder.image);

			view.setTag(holder);
		} else {
			ImageHolder holder = (ImageHolder) view.getTag();
			App.networkConfig.load(itemAt(position).getImageUrl())
					.error(R.drawable.shape_dark_circle)
					.placeholder(R.drawable.shape_dark_circle)
					.transform(new CircleTransform())
					.into(holder.image);
		}
		return view;
	}
}
