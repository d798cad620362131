/*
 * Receives each further page of the full member list requested by MemberScrollListener and passes
 * it to the adapter's addItems. The page is not added to the fragment's allItems, so clearing a
 * search later restores only the members that list holds.
 */
package com.dalleria.menu.communities;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultListener;

class MemberPageCallback implements ResultListener {
    final MemberScrollListener parent;

    MemberPageCallback(final MemberScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public void finish() {

    }

    public void prependResults(ExpiringArrayList result) {
        if (result != null ) {
            parent.fragment.adapter.addItems(result);
            parent.fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void success(Object o) {
        prependResults((ExpiringArrayList) o);
    }

    @Override
    public void error(int i) {

    }

    @Override
    public void noConnection(int i) {

    }
}
