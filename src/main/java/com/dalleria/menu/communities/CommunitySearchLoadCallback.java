/*
 * Adds one loaded page to the adapter through addItems. Unlike the other list callbacks, it passes
 * only the new page and leaves the fragment's item lists untouched. A null result and errors are
 * ignored.
 */
package com.dalleria.menu.communities;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultListener;

class CommunitySearchLoadCallback implements ResultListener {
    final CommunityPagingListener paging;

    CommunitySearchLoadCallback(CommunityPagingListener paging) {
        this.paging = paging;
    }

    @Override
    public void finish() {
    }

    @Override
    public void noConnection(int requestCode) {
    }

    public void onItemLoaded(ExpiringArrayList list) {
        if (list != null) {
            this.paging.fragment.adapter.addItems(list);
            this.paging.fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void success(Object list) {
        onItemLoaded((ExpiringArrayList) list);
    }

    @Override
    public void error(int requestCode) {
    }
}
