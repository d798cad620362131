/*
 * Shows connections as rows holding a name and an image loaded from the connection's URL through
 * CircleTransform. The constructor keeps the caller's list as given. loadItems substitutes an
 * empty ConnectionList only when that list is null, and getCount needs a non-null list. getView
 * binds the name and image in both the inflate and reuse branches, so recycled rows always show
 * their current connection. A new row also gets its regular text style.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Connection;
import com.dalleria.util.model.ConnectionList;
import com.dalleria.util.widgets.CircleTransform;
import dk.taltaren.base.NBaseAdapter;
import dk.taltaren.controllers.items.TextViewStyler;

import java.util.ArrayList;

public class ConnectionsAdapter extends NBaseAdapter {

    /**
     * The caller's list, held by the same reference; elements are cast to Connection on read.
     */
    private ArrayList connections;

    public ConnectionsAdapter(Context context, ArrayList connections) {
        super(context);
        this.connections = connections;
    }

    public Connection getConnection(int position) {
        return (Connection) connections.get(position);
    }

    @Override
    protected void loadItems() {
        if (connections == null) connections = new ConnectionList();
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
        // Item ids are list positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ConnectionsViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_connections, null, false);
            holder = new ConnectionsViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.connection_image_ib);
            holder.name = (TextView) convertView.findViewById(R.id.connection_name_tv);
            // The dark circle shape shows while the image loads and when loading fails.
            holder.name.setText(getConnection(position).getName());
            App.networkConfig.load(getConnection(position).getImageUrl())
                    .error(R.drawable.shape_dark_circle)
                    .placeholder(R.drawable.shape_dark_circle)
                    .transform(new CircleTransform())
                    .into(holder.image);
            TextViewStyler.getInstance().applyStyle('r', holder.name);
            convertView.setTag(holder);



        } else {
            holder = (ConnectionsViewHolder) convertView.getTag();
            // Reused rows are rebound with the same name and image calls as new ones, so they
            // don't keep the previous connection's contents.
            holder.name.setText(getConnection(position).getName());
            App.networkConfig.load(getConnection(position).getImageUrl())
                    .error(R.drawable.shape_dark_circle)
                    .placeholder(R.drawable.shape_dark_circle)
                    .transform(new CircleTransform())
                    .into(holder.image);
        }

        return convertView;
    }

}
