/*
 * Receives later pages of an active member search requested by MemberScrollListener. It adds them
 * to the fragment's items, and the whole list then goes to the adapter's addAllItems.
 */
package com.dalleria.menu.communities;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.utils.Logger;

class MemberSearchResultCallback implements ResultListener {
    final MemberScrollListener parent;

    MemberSearchResultCallback(final MemberScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public void finish() {

    }

    public void appendResults(ExpiringArrayList result) {
        if (result != null ) {
            // Example: a first page of 20 leaves items at 20; a second page of 20 raises it to 40,
            // and all 40 are passed on.
            parent.fragment.items.addAll(result);
            if (parent.fragment.items != null) {
                parent.fragment.adapter.addAllItems(parent.fragment.items);
                parent.fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(Object o) {
        appendResults((ExpiringArrayList) o);
    }

    @Override
    public void error(int i) {
        Logger.log(i);
    }

    @Override
    public void noConnection(int i) {

    }
}
