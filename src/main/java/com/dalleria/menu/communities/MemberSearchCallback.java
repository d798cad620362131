/*
 * Receives the first page of a member search started by TileButtonMemberListFragment.searchMembers
 * and makes it the whole current result.
 */
package com.dalleria.menu.communities;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.utils.Logger;

class MemberSearchCallback implements ResultListener {
    final TileButtonMemberListFragment fragment;

    MemberSearchCallback(final TileButtonMemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
    }

    public void replaceResults(ExpiringArrayList result) {
        if (result != null ) {
            // Clearing items first drops the results of any earlier query before the list is
            // passed to the adapter's addAllItems, so the rows shown come from this search only.
            fragment.items.clear();
            fragment.items.addAll(result);
            if (fragment.items != null) {
                fragment.adapter.addAllItems(fragment.items);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(Object o) {
        replaceResults((ExpiringArrayList) o);
    }

    /**
     * Errors are only logged with their code, and the list keeps its previous contents.
     */
    @Override
    public void error(int i) {
        Logger.log(i);
    }

    @Override
    public void noConnection(int i) {

    }
}
