/*
 * Replaces the fragment's items with a loaded list and passes them to the adapter; errors are only
 * logged by request code.
 */
package com.dalleria.menu.communities;

import java.util.ArrayList;

import dk.taltaren.utils.Logger;
import dk.taltaren.tasks.ResultListener;

class CommunityListReplaceCallback implements ResultListener {
    final TileButtonListViewFragment fragment;

    CommunityListReplaceCallback(TileButtonListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
    }

    @Override
    public void noConnection(int requestCode) {
    }

    @Override
    public void success(Object list) {
        onListReplaced((ArrayList) list);
    }

    public void onListReplaced(ArrayList list) {
        if (list != null) {
            // Clearing before addAll makes the result replace the list; for example, 20 existing
            // items and a 10-item result leave 10.
            this.fragment.items.clear();
            this.fragment.items.addAll(list);
            if (this.fragment.items != null) {
                this.fragment.adapter.addAllItems(this.fragment.items);
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void error(int requestCode) {
        Logger.logErrorCode(requestCode);
    }
}
