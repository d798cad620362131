package com.dalleria.menu.chat.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Handshake;
import com.dalleria.util.model.IdList;
import com.dalleria.util.widgets.CircleTransform;

import dk.taltaren.base.NBaseAdapter;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.utils.Logger;

import java.util.Collection;

/**
 * Chat rows (Handshake) kept in an IdList and filterable by note, name and job title.
 */
public class ChatListAdapter extends NBaseAdapter implements Filterable {

    private Filter filter;

    /**
     * ChatListFilter.publishResults replaces this list outright, so after a filter it holds only
     * the matches.
     */
    IdList chats = new IdList();

    public ChatListAdapter(Context activityContext) {
        super(activityContext);
    }

    /**
     * Returns null instead of throwing for an out-of-range position or a non-Handshake entry.
     */
    public Handshake getChat(int position) {
        Handshake chat = null;
        try {
            chat = (Handshake) chats.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chat;
    }

    @Override
    protected void loadItems() {
        try {
            chats = new IdList(App.appData.getChats());
        } catch (Exception e) {
            Logger.log(e);
            chats = new IdList();
        }

    }

    /**
     * Ignores null and any chat whose user id is already listed.
     */
    public void addChat(Handshake chat) {
        if (chat != null && !containsChat(chat))
            chats.add(chat);
    }

    /**
     * Chosen when the argument's static type is IdList. It merges without the per-user
     * containsChat check; other Collections go through addChat one by one.
     */
    protected void addChats(IdList chats) {
        this.chats.merge(chats);
    }

    public void addChats(Collection list) {
        if (list != null && list.size() > 0) {
            for (Handshake chat : (Collection<Handshake>) list)
                addChat(chat);
        }
    }

    /**
     * The chat must be non-null. Two chats with the same user id count as the same chat.
     */
    public boolean containsChat(Handshake chat) {
        boolean contains = false;
        for (Handshake p : (Iterable<Handshake>) chats)
            if (chat.getUserId() == p.getUserId()) {
                contains = true;
                break;
            }
        return contains;
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            count = chats.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ChatListFilter(this);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getChat(position);
    }

    /**
     * The id is the chat's user id, or -1 when the position has no chat. ChatItemClickListener
     * opens the chat by this id.
     */
    @Override
    public long getItemId(int position) {
        long id = -1;
        try {
            id = getChat(position).getUserId();
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Looks up views and applies fonts only when a row is inflated. Recycled rows reuse the tagged
     * holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_chat_list, null, false);
            holder = new ChatItemViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.list_item_chat_list_name_tv);
            holder.jobTitle = (TextView) convertView.findViewById(R.id.list_item_chat_list_jobtitle_tv);
            holder.peek = (TextView) convertView.findViewById(R.id.list_item_chat_list_peek_tv);
            holder.count = (TextView) convertView.findViewById(R.id.list_item_chat_list_count_tv);
            holder.date = (TextView) convertView.findViewById(R.id.list_item_chat_list_date_tv);
            holder.networkIcon = (ImageView) convertView.findViewById(R.id.list_item_chat_list_nnetwork_iv);
            holder.newMessageIcon = (ImageView) convertView.findViewById(R.id.list_item_chat_list_new_message_indicator_iv);
            TextViewStyler.getInstance().applyStyle('b', new TextView[]{holder.name, holder.jobTitle});
            TextViewStyler.getInstance().applyStyle('r', new TextView[]{holder.date, holder.peek, holder.count});
            convertView.setTag(holder);
        } else {
            holder = (ChatItemViewHolder) convertView.getTag();
        }
        holder.name.setText(getChat(position).getUser().getName());
        holder.jobTitle.setText(getChat(position).getUser().getHeadline());
        holder.date.setText(getChat(position).formatDate());
        if (getChat(position).getNote() != null) {
            holder.peek.setVisibility(View.VISIBLE);
            holder.peek.setText(getChat(position).getNote());
        } else
            holder.peek.setVisibility(View.GONE);

        // A status above 0 shows the count badge and the new-message icon. Both branches set
        // colour and style because recycled rows keep their previous look.
        if (getChat(position).getStatus() > 0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.newMessageIcon.setVisibility(View.VISIBLE);
            holder.name.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            TextViewStyler.getInstance().applyStyle('b', new TextView[]{holder.name});
        } else {
            holder.count.setVisibility(View.GONE);
            holder.newMessageIcon.setVisibility(View.GONE);
            holder.name.setTextColor(getContext().getResources().getColor(R.color.text_dark));
            TextViewStyler.getInstance().applyStyle('r', new TextView[]{holder.name});
        }
        // The text is set even when the badge is hidden.
        holder.count.setText(String.valueOf(getChat(position).getStatus()));
        int thumbSize = (int) getContext().getResources().getDimension(R.dimen.profile_pic_small_diameter);
        App.networkConfig.load(getChat(position).getUser().getProfileImageUrl()).transform(new CircleTransform()).error(R.drawable.shape_dark_circle).placeholder(R.drawable.shape_dark_circle).into(holder.networkIcon);

        return convertView;
    }
}
