/*
 * Shows Prompt items as rows of a bold label over a regular sentence from list_rtm_item. addItems
 * appends to an ExpiringArrayList and ignores null or empty input. A profileType of "FullProfile",
 * set at construction, left-aligns both texts. On inflation, rows whose estimated top lies below
 * the parent's bottom start with both texts hidden; reused rows are made visible again. Rows are
 * built once and rebound with the current prompt on every call.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Prompt;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.lists.ExpiringArrayList;

public class RtmAdapter extends BaseAdapter {

    ExpiringArrayList items = new ExpiringArrayList();
    private Context context;
    private String profileType;

    public RtmAdapter(Context context, String profileType) {
        this.context = context;
        this.profileType = profileType;
    }

    public Prompt getSentence(int position) {
        return (Prompt) items.get(position);
    }

    public void addItems(ExpiringArrayList newItems) {
        if (newItems == null || newItems.size() <= 0) return;
        items.addAll(newItems);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getSentence(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RtmViewHolder holder;
        if (convertView == null) {
            holder = new RtmViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.list_rtm_item, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.rtm_label_tv);
            holder.sentence = (TextView) convertView.findViewById(R.id.rtm_sentence_tv);
            if (this.profileType != null && this.profileType.equals("FullProfile")) {
                holder.label.setGravity(Gravity.LEFT);
                holder.sentence.setGravity(Gravity.LEFT);
            }
            // Rows are assumed to be 170 px tall. Position 5 gives 850, so under an 800 px parent
            // bottom the new row's texts are hidden.
            int listItemHeight = 170;
            if (position*listItemHeight > parent.getBottom()) {
                holder.label.setVisibility(View.GONE);
                holder.sentence.setVisibility(View.GONE);
            }
            TextViewStyler.applyTypeface(App.boldTypeface, holder.label);
            TextViewStyler.applyTypeface(App.regularTypeface, holder.sentence);
            convertView.setTag(holder);

        } else {
            holder = (RtmViewHolder) convertView.getTag();
            // Reused views are always reset to visible, which undoes any hiding applied when they
            // were inflated.
            holder.label.setVisibility(View.VISIBLE);
            holder.sentence.setVisibility(View.VISIBLE);
        }

        Prompt sentence = getSentence(position);
        holder.label.setText(sentence.label);
        holder.sentence.setText(sentence.sentence);

        return convertView;
    }


}
