/*
 * Lists the messages of one chat, found by ownerId, as left or right bubbles. loadItems copies the
 * matching chat's cards from App.appData into a MeetingList. On any exception, such as no chat
 * with that id, it falls back to an empty list. ownerId must be set before loadItems runs, so the
 * constructor assigns it first. getView reuses rows through ChatViewHolder and picks the bubble
 * side from isAccepted.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Meeting;
import com.dalleria.util.model.MeetingList;
import dk.taltaren.base.NBaseAdapter;
import dk.taltaren.controllers.items.TextViewStyler;

import java.util.ArrayList;

public class ChatAdapter extends NBaseAdapter {

    /**
     * Replaced as a whole on each loadItems call; elements are cast to Meeting when read.
     */
    private ArrayList messages = new ArrayList();
    private long ownerId;

    public ChatAdapter(Context context, long ownerId) {
        super(context);
        this.ownerId = ownerId;
        loadItems();
    }

    public Meeting getMessage(int position) {
        return (Meeting) messages.get(position);
    }

    @Override
    protected void loadItems() {
        try {
            messages = new MeetingList(App.appData.getChats().findById(ownerId).getCards());
        } catch (Exception e) {
            messages = new MeetingList();
        }
    }

    /**
     * Scans from index 0 past messages that are not notified and stops at the first notified one
     * or at the last index, returning that message's id; -1 when the list is empty. Flags false,
     * false, true give index 2; all false returns the last message's id.
     */
    public long getUnreadMessageId() {

        if (getCount() == 0) {
            return -1;
        }
        int pos = 0;
        // The bound check stops the scan at count - 1, so getMessage never reads past the end.
        while (getMessage(pos).isNotified() == false && pos < getCount() - 1) {
            pos++;
        }

        return getMessage(pos).getId();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are list positions, not message ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_chat_message, null, false);
            holder = new ChatViewHolder(this);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.list_item_chat_message_left_fl);
            holder.leftText = (TextView) convertView.findViewById(R.id.list_item_chat_message_left_message_tv);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.list_item_chat_message_right_fl);
            holder.rightText = (TextView) convertView.findViewById(R.id.list_item_chat_message_right_message_tv);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.list_item_chat_message_pb);
            TextViewStyler.getInstance().applyStyle('r', holder.leftText, holder.rightText);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }

        // A message that is not accepted goes in the left bubble as plain text. An accepted one
        // goes in the right bubble, parsed as HTML, with the progress bar shown while it is
        // notified or flagged.
        if (getMessage(position).isAccepted() == false) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftText.setText(getMessage(position).getMessage());
        } else {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            Spanned sp = Html.fromHtml(getMessage(position).getMessage().toString());
            holder.rightText.setText(sp);
            holder.progress.setVisibility((getMessage(position).isNotified() || getMessage(position).isFlagged()) ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

}
