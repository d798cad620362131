package com.dalleria.menu.chat.list;

import android.widget.Filter;

import com.dalleria.util.model.Handshake;
import com.dalleria.util.model.IdList;

/**
 * Case-insensitive substring filter over the adapter's current list.
 */
class ChatListFilter extends Filter {

    final ChatListAdapter adapter;

    ChatListFilter(ChatListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();
        // We implement here the filter logic
        if (constraint == null || constraint.length() == 0) {
            // No filter implemented we return all the list
            results.values = adapter.chats;
            results.count = adapter.chats.size();
        } else {
            // We perform filtering operation
            IdList nPlanetList = new IdList();
            // Matches if the query appears in the note (when present), the user name or the job
            // title. Each chat is added once; for example, "dev" matches the job title
            // "Developer".
            for (Handshake p : (Iterable<Handshake>) adapter.chats) {
                if (p.getNote() != null && p.getNote().toUpperCase().contains(constraint.toString().toUpperCase()))
                    if (!nPlanetList.contains(p))
                        nPlanetList.add(p);
                if (p.getUser().getName().toUpperCase().contains(constraint.toString().toUpperCase()))
                    if (!nPlanetList.contains(p))
                        nPlanetList.add(p);
                if (p.getUser().getHeadline().toUpperCase().contains(constraint.toString().toUpperCase()))
                    if (!nPlanetList.contains(p))
                        nPlanetList.add(p);
            }
            results.values = nPlanetList;
            results.count = nPlanetList.size();

        }
        return results;
    }

    /**
     * Replaces adapter.chats, so a later filter searches only the rows left by the previous one.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Now we have to inform the adapter about the new list filtered
        adapter.chats = (IdList) results.values;
        adapter.notifyDataSetChanged();
    }
}
