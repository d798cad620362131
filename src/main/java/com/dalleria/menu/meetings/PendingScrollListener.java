/*
 * Enables the pending list's pull-to-refresh only when row 0 is the first visible row and is not
 * scrolled above the top edge.
 */
package com.dalleria.menu.meetings;

import android.widget.AbsListView;

/**
* Listen for scrolling changes on the list to de/activate the swipeLayout refresher
*/
class PendingScrollListener implements AbsListView.OnScrollListener {
	private final PendingMeetingsFragment fragment;

	PendingScrollListener(PendingMeetingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A null or childless list gives top 0, so an empty list can still be refreshed.
		int top = (fragment.listView == null || fragment.listView.getChildCount() == 0) ? 0 : fragment.listView.getChildAt(0).getTop();
		// Example: row 0 at top 0 enables refresh, while row 2 as the first visible row disables
		// it.
		fragment.refreshLayout.setEnabled(firstVisibleItem == 0 && top >= 0);
	}
}
