/*
 * When EndlessScrollListener asks for more, fetches the next page. With a search query, it
 * increments searchPage and runs CommunityFeedTask, whose result CommunityPageLoadCallback
 * appends. Otherwise it increments page and runs CommunityItemsTask, whose result goes to
 * CommunitySearchLoadCallback.
 */
package com.dalleria.menu.communities;

import com.dalleria.util.EndlessScrollListener;
import com.dalleria.util.request.community.CommunityFeedTask;
import com.dalleria.util.request.community.CommunityItemsTask;

class CommunityPagingListener extends EndlessScrollListener {
    final TileButtonListViewFragment fragment;

    CommunityPagingListener(TileButtonListViewFragment fragment, int visibleThreshold) {
        super(visibleThreshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Null and "" both mean no search. The page and totalItemsCount arguments are ignored; the
        // fragment's own counters choose the page.
        if (this.fragment.searchQuery != null && !this.fragment.searchQuery.equals("")) {
            // Increments before the request, so after searchPage is reset to 0 the first load asks
            // for page 1.
            this.fragment.searchPage++;
            new CommunityFeedTask(this.fragment.url, this.fragment.searchQuery, this.fragment.searchPage, new CommunityPageLoadCallback(this)).execute(new Void[0]);
        } else {
            TileButtonListViewFragment tileButtonListViewFragment = this.fragment;
            tileButtonListViewFragment.page = tileButtonListViewFragment.page + 1;
            new CommunityItemsTask(this.fragment.url, String.valueOf(this.fragment.page), new CommunitySearchLoadCallback(this)).execute(new Void[0]);
        }
    }
}
