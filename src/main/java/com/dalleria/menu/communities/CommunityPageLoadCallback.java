/*
 * Appends one loaded page to the fragment's items and hands the whole list to the adapter; a null
 * result is ignored and errors are logged.
 */
package com.dalleria.menu.communities;

import java.util.ArrayList;

import dk.taltaren.utils.Logger;
import dk.taltaren.tasks.ResultListener;

class CommunityPageLoadCallback implements ResultListener {
    final CommunityPagingListener paging;

    CommunityPageLoadCallback(CommunityPagingListener paging) {
        this.paging = paging;
    }

    @Override
    public void finish() {
    }

    @Override
    public void noConnection(int requestCode) {
    }

    @Override
    public void success(Object list) {
        onPageLoaded((ArrayList) list);
    }

    public void onPageLoaded(ArrayList list) {
        if (list != null) {
            // Accumulates across pages; for example, 10 items plus a 10-item page gives the
            // adapter 20.
            this.paging.fragment.items.addAll(list);
            if (this.paging.fragment.items != null) {
                this.paging.fragment.adapter.addAllItems(this.paging.fragment.items);
                this.paging.fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void error(int requestCode) {
        Logger.logErrorCode(requestCode);
    }
}
