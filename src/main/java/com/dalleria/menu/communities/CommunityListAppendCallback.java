/*
 * Appends a loaded list to the fragment's allItems, passes the whole accumulated list to the
 * adapter, refreshes it and ends the loading state.
 */
package com.dalleria.menu.communities;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultListener;

class CommunityListAppendCallback implements ResultListener {
    final TileButtonListViewFragment fragment;

    CommunityListAppendCallback(TileButtonListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
    }

    @Override
    public void noConnection(int requestCode) {
    }

    public void onListLoaded(ExpiringArrayList list) {
        // A null result skips every step, including clearing the loading flag.
        if (list != null) {
            this.fragment.allItems.addAll(list);
            // The adapter gets the full allItems list, not just the new batch.
            this.fragment.adapter.addAllItems(this.fragment.allItems);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.setLoading(false);
        }
    }

    @Override
    public void success(Object list) {
        onListLoaded((ExpiringArrayList) list);
    }

    @Override
    public void error(int requestCode) {
    }
}
