/*
 * List adapter over Agenda items that shows each label, reuses the category row layout and marks
 * the row matching the app's selected agenda as pressed. Rows keep their views in a
 * SubcategoryViewHolder, and selection is matched by case-insensitive label rather than by
 * identity.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Agenda;

import dk.taltaren.base.NBaseAdapter;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.lists.ExpiringArrayList;

import java.util.Collection;

public class SubcategoryAdapter extends NBaseAdapter {
    /**
     * Set by the constructor or created empty by loadItems; setSubcategories refills it in place.
     */
    private ExpiringArrayList subcategories;

    public Agenda getSubcategoryAt(int idx){
        return (Agenda) subcategories.get(idx);
    }

    /**
     * Returns the first index whose label equals the item's label ignoring case, e.g. Keynote and
     * WORKSHOP with workshop give 1; it returns -1 when there is no match, and a null item throws.
     */
    public long findPositionOf(Agenda item){
        for(int i = 0; i < this.getCount(); i++){
            if(((Agenda) subcategories.get(i)).getLabel().equalsIgnoreCase(item.getLabel()))
                return (long)i;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return subcategories.size();
    }

    public SubcategoryAdapter(Context context, ExpiringArrayList subcategories){
        super(context);
        this.subcategories = subcategories;

    }

    @Override
    public Object getItem(int position) {
        return getSubcategoryAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubcategoryViewHolder holder;

        if(convertView == null){
            convertView = inflater.inflate(R.layout.list_item_profile_category, null);
            holder = new SubcategoryViewHolder(this);

            holder.title = (TextView) convertView.findViewById(R.id.category_title_tv);
            holder.button = (Button) convertView.findViewById(R.id.category_button_btn);
            holder.title.setTextColor(context.getResources().getColor(R.color.charcoal_grey));
            TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{holder.title});

            convertView.setTag(holder);
        }else{
            holder = (SubcategoryViewHolder) convertView.getTag();
        }

        // A null item or an empty label clears the title, so a recycled row never keeps another
        // item's text.
        if(getSubcategoryAt(position) != null && !getSubcategoryAt(position).getLabel().equalsIgnoreCase("")){
            holder.title.setText(getSubcategoryAt(position).getLabel());
        }else{
            holder.title.setText("");
        }

        // One full label scan for each bound row decides its pressed state.
        if(findPositionOf(App.appData.getSelectedAgenda()) == position){
            holder.button.setPressed(true);
        }else{
            holder.button.setPressed(false);
        }

        return convertView;
    }

    @Override
    protected void loadItems() {
        if(subcategories == null)
            subcategories = new ExpiringArrayList();
    }

    /**
     * Requires subcategories to exist already, either from the constructor or from loadItems.
     */
    public void setSubcategories(Collection c){
        subcategories.setItems(c);
    }
}
