package com.dalleria.menu.chat.list;

import android.widget.Filter;

import com.dalleria.util.model.Handshake;
import com.dalleria.util.model.IdList;

/**
 * Case-insensitive substring filter over the adapter's current list.
 */
class ChatListFilter extends Filter {

    final ChatListAdapter adapter;

    // Unfiltered list and the list last published from it.
    private volatile IdList original;
    private volatile IdList shown;

    ChatListFilter(ChatListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();
        IdList source = original != null && adapter.chats == shown ? original : (IdList) adapter.chats;
        original = source;
        // We implement here the filter logic
        if (constraint == null || constraint.length() == 0) {
            // No filter implemented we return all the list
            results.values = source;
            results.count = source.size();
        } else {
            // We perform filtering operation
            IdList nPlanetList = new IdList();
            // Matches if the query appears in the note (when present), the user name or the job
            // title. Each chat is added once; for example, "dev" matches the job title
            // "Developer".
            for (Handshake p : (Iterable<Handshake>) source) {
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
     * Replaces adapter.chats; a later filter still searches the unfiltered list.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Now we have to inform the adapter about the new list filtered
        adapter.chats = (IdList) results.values;
        shown = (IdList) results.values;
        adapter.notifyDataSetChanged();
    }
}
