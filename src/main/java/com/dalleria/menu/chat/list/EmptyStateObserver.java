package com.dalleria.menu.chat.list;

import android.database.DataSetObserver;
import android.view.View;

/**
 * Shows emptyView when the adapter has no rows and hides it otherwise.
 */
class EmptyStateObserver extends DataSetObserver {
    final ChatListFragment fragment;

    EmptyStateObserver(ChatListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if ((fragment.adapter.getCount() <= 0))
            fragment.emptyView.setVisibility(View.VISIBLE);
        else
            fragment.emptyView.setVisibility(View.GONE);
    }
}
