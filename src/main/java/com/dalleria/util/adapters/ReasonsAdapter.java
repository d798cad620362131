/*
 * Editable list of reason strings: addReason and addReasons append without duplicates, and each
 * row's delete area removes its reason through ReasonDeleteListener. Callers share the backing
 * list through the constructor and getReasons, so the adapter's edits and theirs act on the same
 * list.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;

import dk.taltaren.base.NBaseAdapter;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.lists.ExpiringArrayList;

import java.util.Collection;

public class ReasonsAdapter extends NBaseAdapter{
    /**
     * Package-private so that ReasonDeleteListener can remove from it.
     */
    ExpiringArrayList reasons;
    private Context context2;
    public String getReasonAt(int position){
        return (String) reasons.get(position);
    }

    public ReasonsAdapter(Context context, ExpiringArrayList reasons) {
        super(context);
        this.reasons = reasons;
        context2 = context;
    }

    @Override
    protected void loadItems() {
        if(reasons == null)
            reasons = new ExpiringArrayList();
    }

    /**
     * The duplicate check is exact and case-sensitive: adding Travel twice keeps one entry, but
     * travel is added as a separate one. No change notification is sent, so callers refresh the
     * list themselves.
     */
    public void addReason(String s) {
        if(reasons.contains(s) == false)
            reasons.add(s);
    }

    /**
     * A null or empty collection is ignored; a non-String element throws ClassCastException.
     */
    public void addReasons(Collection l) {
        if(l != null)
            if(l.size() > 0)
                for(Object i : l) {
                    String s = (String) i;
                    addReason(s);
                }
    }

    public ExpiringArrayList getReasons(){
        return reasons;
    }
    
    @Override
    public int getCount() {
    	// Calling loadItems first turns a null list into an empty one, so the count is 0 instead
    	// of an error.
    	loadItems();
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return getReasonAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReasonViewHolder holder;

        if(convertView == null){
            convertView=inflater.inflate(R.layout.list_item_profile_reason, null);
            holder = new ReasonViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.reasons_title_tv);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.reasons_delete_iv);
            holder.deleteContainer = (LinearLayout) convertView.findViewById(R.id.reasons_delete_ll);

            TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{holder.title});
            convertView.setTag(holder);
        }else{
            holder = (ReasonViewHolder) convertView.getTag();
        }

        // The listener is set on every bind, so a recycled row deletes the reason it now shows.
        holder.deleteContainer.setOnClickListener(new ReasonDeleteListener(this, position));

        // The title shows a non-empty reason and is cleared otherwise.
        if(getReasonAt(position)!=null && !getReasonAt(position).equalsIgnoreCase("")){
            holder.title.setText(getReasonAt(position));
        }else{
            holder.title.setText("");
        }

        return convertView;
    }

}
