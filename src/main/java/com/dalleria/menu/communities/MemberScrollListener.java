/*
 * Loads the next page when the member list is scrolled near its end. The fragment's searchQuery
 * decides whether that page comes from the active search or from the full list. The page and count
 * arguments are ignored; the fragment's own counters are raised before each request.
 */
package com.dalleria.menu.communities;

import com.dalleria.util.EndlessScrollListener;
import com.dalleria.util.request.community.CommunityPagedTask;
import com.dalleria.util.request.community.CommunityTagsTask;

class MemberScrollListener extends EndlessScrollListener {
    final TileButtonMemberListFragment fragment;
    MemberScrollListener(final TileButtonMemberListFragment fragment, int visibleThreshold) {
        super(visibleThreshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // if we have a search query still hanging around, load up the search results into our array adapter
        if (fragment.searchQuery != null && !fragment.searchQuery.equals("")) {
            // Example: after searchMembers has fetched page 1, searchPage is 1, so this call asks
            // for page 2, and MemberSearchResultCallback appends the reply.
            CommunityPagedTask task = new CommunityPagedTask(
                    fragment.communityId,
                    fragment.searchQuery,
                    ++fragment.searchPage,
                    new MemberSearchResultCallback(this)
            );
            task.execute();
        } else { // otherwise we're paging the full list
            // The full list starts at page 1 from initViews, so the first load started by
            // scrolling requests "2".
            CommunityTagsTask task = new CommunityTagsTask(
                    fragment.communityId,
                    String.valueOf(++fragment.page),
                    new MemberPageCallback(this)
            );
            task.execute();
        }
    }
}
