/*
 * Handles the first page of members requested by TileButtonMemberListFragment.initViews. On
 * success the page is added to allItems, the full list that is restored when a search is cleared,
 * and all of allItems goes to the adapter.
 */
package com.dalleria.menu.communities;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultListener;

class MemberLoadCallback implements ResultListener {
    final TileButtonMemberListFragment fragment;

    MemberLoadCallback(final TileButtonMemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
    }

    public void onMembersLoaded(ExpiringArrayList result) {
        // Only a non-null result hides the loading frame here; errors and lost connections hide it
        // without touching the lists.
        if (result != null ) {
            fragment.allItems.addAll(result);
            fragment.adapter.addAllItems(fragment.allItems);
            fragment.adapter.notifyDataSetChanged();
            fragment.setLoading(false);
        }
    }

    @Override
    public void success(Object o) {
        onMembersLoaded((ExpiringArrayList) o);
    }

    @Override
    public void error(int i) {
        fragment.setLoading(false);
    }

    @Override
    public void noConnection(int i) {
        fragment.setLoading(false);
    }
}
