package com.dalleria.menu.chat.list;

import android.widget.AbsListView;

import com.dalleria.util.EndlessScrollListener;
import com.dalleria.util.request.item.ItemDetailTask;
import com.dalleria.util.request.item.ItemStatusTask;

/**
 * Loads further pages on scroll and allows pull-to-refresh only at the top of the list.
 */
class ChatScrollListener extends EndlessScrollListener {

    final ChatListFragment fragment;

    ChatScrollListener(ChatListFragment fragment, int threshHold) {
        super(threshHold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // With an active search, fetches the next search page; otherwise fetches the next chat
        // page. Both counters are pre-incremented.
        if (fragment.searchQuery != null && !fragment.searchQuery.equals("") )
            new ItemStatusTask(fragment.searchQuery, ++fragment.searchPage, new SearchPageCallback(this)).execute();
        else
            new ItemDetailTask(-1, ++fragment.chatPage, new LoadPageCallback(this)).execute();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        // The top of the first child is negative when it is partly scrolled off. For example, -12
        // disables refresh even at position 0.
        int topRowVerticalPosition = (fragment.chatListView == null || fragment.chatListView.getChildCount() == 0) ? 0 : fragment.chatListView.getChildAt(0).getTop();
        fragment.swipeRefresh.setEnabled((firstVisibleItem == 0) && topRowVerticalPosition >= 0);
    }
}
